package com.brivatia.expandable_recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int layoutManager = 2130969080;
        public static final int reverseLayout = 2130969386;
        public static final int spanCount = 2130969433;
        public static final int stackFromEnd = 2130969504;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165379;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131296766;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755035;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_itemAnimator = 8;
        public static final int RecyclerView_itemBinding = 9;
        public static final int RecyclerView_layoutManager = 10;
        public static final int RecyclerView_lineManager = 11;
        public static final int RecyclerView_reverseLayout = 12;
        public static final int RecyclerView_spanCount = 13;
        public static final int RecyclerView_stackFromEnd = 14;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969033, 2130969035, R.attr.layoutManager, 2130969158, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

        private styleable() {
        }
    }
}
