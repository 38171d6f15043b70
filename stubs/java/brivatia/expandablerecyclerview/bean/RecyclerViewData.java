// Stands in for the expandable-recyclerview library's RecyclerViewData: one group of an
// expandable list, given as group data, its child list and whether it starts open.
package brivatia.expandablerecyclerview.bean;

import java.util.List;

public class RecyclerViewData<T, S> {
    private final GroupItem<T, S> groupItem;

    public RecyclerViewData(T groupData, List<S> childDatas, boolean isExpand) {
        groupItem = new GroupItem<>(groupData, childDatas, isExpand);
    }

    public GroupItem<T, S> getGroupItem() {
        return groupItem;
    }

    public S getChild(int childPosition) {
        return groupItem.getChildDatas().get(childPosition);
    }
}
