// Stands in for the expandable-recyclerview library's GroupItem (brivatia.expandablerecyclerview),
// which no registry serves: one group's own data, its children and whether it is open.
package brivatia.expandablerecyclerview.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupItem<T, S> {
    private T groupData;
    private List<S> childDatas;
    private boolean expand;

    public GroupItem(T groupData, List<S> childDatas, boolean expand) {
        this.groupData = groupData;
        this.childDatas = childDatas == null ? new ArrayList<S>() : childDatas;
        this.expand = expand;
    }

    public T getGroupData() {
        return groupData;
    }

    public List<S> getChildDatas() {
        return childDatas;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
