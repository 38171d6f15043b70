// Stands in for the expandable-recyclerview library's BaseRecyclerViewAdapter: a RecyclerView
// adapter over a list of groups, each shown as a group row (view type 1) followed, while the group
// is open, by its child rows (view type 2). Tapping a group row opens or closes it.
package brivatia.expandablerecyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brivatia.expandablerecyclerview.bean.GroupItem;
import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.holder.BaseViewHolder;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context ctx;
    /** Kept as given, so groups the caller adds to or changes in its list show after a notify. */
    protected List<RecyclerViewData> allDatas;
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        this.allDatas = datas;
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int childPos, int position, S childData);

    /** true: any number of groups may be open; false: opening a group closes the others. */
    public boolean canExpandAll() {
        return true;
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerViewData data : allDatas) {
            GroupItem item = data.getGroupItem();
            count += 1 + (item.isExpand() ? item.getChildDatas().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? BaseViewHolder.VIEW_TYPE_PARENT : BaseViewHolder.VIEW_TYPE_CHILD;
    }

    /** {group index, child index} of an adapter position; the child index is -1 for a group row. */
    private int[] locate(int position) {
        int pos = position;
        for (int g = 0; g < allDatas.size(); g++) {
            if (pos == 0) {
                return new int[]{g, -1};
            }
            pos--;
            GroupItem item = allDatas.get(g).getGroupItem();
            int children = item.isExpand() ? item.getChildDatas().size() : 0;
            if (pos < children) {
                return new int[]{g, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == BaseViewHolder.VIEW_TYPE_PARENT ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(ctx, view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        int[] at = locate(position);
        final int groupPos = at[0];
        final int childPos = at[1];
        GroupItem<T, S> item = allDatas.get(groupPos).getGroupItem();
        if (childPos < 0) {
            onBindGroupHolder(holder, groupPos, position, item.getGroupData());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    toggleGroup(groupPos);
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(adapterPosition, groupPos, v);
                    }
                }
            });
        } else {
            onBindChildpHolder(holder, groupPos, childPos, position, item.getChildDatas().get(childPos));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onChildItemClick(holder.getAdapterPosition(), groupPos, childPos, v);
                    }
                }
            });
        }
    }

    private void toggleGroup(int groupPos) {
        GroupItem item = allDatas.get(groupPos).getGroupItem();
        boolean open = !item.isExpand();
        if (open && !canExpandAll()) {
            for (RecyclerViewData data : allDatas) {
                data.getGroupItem().setExpand(false);
            }
        }
        item.setExpand(open);
        notifyDataSetChanged();
    }
}
