package tai.mengzhu.circle.tools.view;

import android.view.View;

public final class ViewClickKt {
    // tag key under which the last click time is kept on the view
    public static final <T extends View> long getLastClickTime(T view) {
        // Anything other than a Long under this key counts as never clicked, giving 0.
        Object tag = view.getTag(1766613352);
        Long l = (Long) (tag instanceof Long ? tag : null);
        return l != null ? l.longValue() : 0;
    }

    public static final <T extends View> void setLastClickTime(T view, long value) {
        view.setTag(1766613352, Long.valueOf(value));
    }
}
