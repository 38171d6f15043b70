// Stands in for the expandable-recyclerview library's BaseViewHolder: one holder class for group
// and child rows; the subclass names the root view id of each row layout.
package brivatia.expandablerecyclerview.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_PARENT = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    public Context ctx;
    public int viewType;
    /** The group row's root (null in a child row) and the child row's root (null in a group row). */
    public View groupView;
    public View childView;

    public BaseViewHolder(Context ctx, View itemView, int viewType) {
        super(itemView);
        this.ctx = ctx;
        this.viewType = viewType;
        if (viewType == VIEW_TYPE_PARENT) {
            groupView = itemView.findViewById(getGroupViewResId());
        } else {
            childView = itemView.findViewById(getChildViewResId());
        }
    }

    public abstract int getChildViewResId();

    public abstract int getGroupViewResId();
}
