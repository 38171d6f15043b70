// Stands in for the expandable-recyclerview library's OnRecyclerViewListener: the click callbacks
// of an expandable list.
package brivatia.expandablerecyclerview.listener;

import android.view.View;

public interface OnRecyclerViewListener {

    interface OnItemClickListener {
        /** position is the adapter position of the group row. */
        void onGroupItemClick(int position, int groupPosition, View view);

        void onChildItemClick(int position, int groupPosition, int childPosition, View view);
    }
}
