package app.media.ui;

/**
 * Runnable that calls notifyDataSetChanged on the popup's album adapter through the owner.
 */
public final class PopupDismissTask implements Runnable {
    public final DropdownPopup.PopupOwner holder;

    public PopupDismissTask(DropdownPopup.PopupOwner holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.adapter.notifyDataSetChanged();
    }
}
