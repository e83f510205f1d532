/*
 * LitePal-backed record with text fields content, docPath, text, path and url, integer type,
 * status and save codes, a taskId and a creation time. Each string starts empty and time is
 * stamped from the system clock whenever an instance is built, through either constructor.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public final class ToTextRecordModel extends LitePalSupport {
    private String content = "";
    private long id;
    private int type;
    private int status;
    private long taskId;
    /**
     * Milliseconds since the epoch at construction, from System.currentTimeMillis; setTime can
     * overwrite it.
     */
    private long time;
    private int save;
    private String docPath = "";
    private String text = "";
    private String path = "";
    private String url = "";

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final int getSave() {
        return this.save;
    }

    public final void setSave(int save) {
        this.save = save;
    }

    public final String getDocPath() {
        return this.docPath;
    }

    public final void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Chains to the no-argument constructor first so the time stamp is set, then records the type.
     */
    public ToTextRecordModel(int type) {
        this();
        this.type = type;
    }

    public ToTextRecordModel() {
        // Runs after the field initializers, so the strings are already empty and only time needs
        // setting.
        this.time = System.currentTimeMillis();
    }
}
