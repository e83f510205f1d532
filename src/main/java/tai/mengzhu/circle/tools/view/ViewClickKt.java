package tai.mengzhu.circle.tools.view;

import android.view.View;

public final class ViewClickKt {
    // tag key under which the last click time is kept on the view
    private static final int LAST_CLICK_TIME_KEY = 1766613352;

    public static final <T extends View> long getLastClickTime(T view) {
        // Anything other than a Long under this key counts as never clicked, giving 0.
        Object tag = view.getTag(LAST_CLICK_TIME_KEY);
        return tag instanceof Long ? (Long) tag : 0;
    }

    public static final <T extends View> void setLastClickTime(T view, long value) {
        view.setTag(LAST_CLICK_TIME_KEY, value);
    }
}
