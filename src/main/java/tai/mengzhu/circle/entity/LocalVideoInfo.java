/*
 * LitePal-backed record of one local video: name, url, size, duration, a date stored as a long, an
 * id and a selection flag. All fields are private behind final getters and setters, and nothing
 * here checks their values.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class LocalVideoInfo extends LitePalSupport {

    private String name; //视频的名称
    private String url; //视频的url
    private long size; //视频的大小
    private long duration; //视频的时长
    private long dateLong; //视频时间
    private long id;
    /**
     * Selection state, read through isChecked and changed with setChecked.
     */
    private boolean isChecked;

    /**
     * Takes every field; note size comes after url but before duration in the argument list, while
     * the body assigns duration first.
     */
    public LocalVideoInfo(String name, String url, long size, long duration, long dateLong, long id,
                          boolean isChecked) {
        this.name = name;
        this.url = url;
        this.duration = duration;
        this.size = size;
        this.dateLong = dateLong;
        this.id = id;
        this.isChecked = isChecked;
    }

    /**
     * Delegates with empty strings, zero longs and false, so a blank instance never holds a null
     * name or url.
     */
    public LocalVideoInfo() {
        this("", "", 0L, 0L, 0L, 0L, false);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getDateLong() {
        return this.dateLong;
    }

    public final void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
