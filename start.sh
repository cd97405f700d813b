#!/bin/sh
# Starts the app under Robolectric (device.StartApp): ./start.sh [videos-folder] [screen.png]
exec mvn -q -f "$(dirname "$0")/pom.xml" test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ${1:+"-Dvideos=$(realpath "$1")"} ${2:+"-Dshot=$(realpath "$2")"}
