/*
 * Builds a full-width popup that holds the album list and wires it to the EditorSession. The
 * constructor inflates the list and binds an AlbumPopupAdapter to session.albums, then creates the
 * PopupWindow. It also installs two back-references: PopupOwner as the session's album change
 * listener, and DropdownSelectHandler as the adapter's click listener. AlbumPopupAdapter.onClick
 * uses that handler to toggle the popup and set the current album.
 */
package app.media.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

public final class DropdownPopup {
public PopupWindow popup;
public View anchor;
public Activity activity;
public AlbumPopupAdapter adapter;
/**
 * Tracks whether the popup is showing; AlbumPopupAdapter.onClick flips it on each click and copies
 * it to the anchor's activated state.
 */
public boolean expanded;

public DropdownPopup(Context context, View rootView, ImageLoader loader, EditorSession session) {
    View contentView;
    RecyclerView list;
    anchor = rootView;
    // The context must be an Activity, or this cast throws; onClick later checks isDestroyed on
    // it.
    activity = (Activity) context;
    contentView = View.inflate(context, R.layout.popup_album_list, null);
    // The layout's root view must itself be the RecyclerView.
    list = (RecyclerView) contentView;
    adapter = new AlbumPopupAdapter(loader);
    // 1 is LinearLayoutManager.VERTICAL.
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(1));
    list.setAdapter(adapter);
    // The adapter holds the session's own list reference, so it shows the session's albums once
    // notifyDataSetChanged runs.
    adapter.items = session.albums;
    adapter.notifyDataSetChanged();
    int width = WindowManager.LayoutParams.MATCH_PARENT;
    int height = WindowManager.LayoutParams.WRAP_CONTENT;
    popup = new PopupWindow(contentView, width, height);
    popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
    popup.setOutsideTouchable(true);
    session.albumChangeListener = new DropdownPopup.PopupOwner(this);
    adapter.listener = new DropdownPopup.DropdownSelectHandler(this, session);
}

/** 相册数据变化时，由 PopupDismissTask 刷新列表 */
static final class PopupOwner implements EditorSession.SessionChangeListener {
final DropdownPopup outer;

PopupOwner(DropdownPopup thiz) {
    this.outer = thiz;
}

}

static final class DropdownSelectHandler implements AlbumPopupAdapter.AlbumSelectListener {
    final DropdownPopup outer;
    final EditorSession session;


    DropdownSelectHandler(DropdownPopup outer, EditorSession session) {
        this.outer = outer;
        this.session = session;
    }
}
}
