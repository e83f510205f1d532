/*
 * Parcelable record holding content text, a q_num value, a type string and a column and row
 * position, so it can be written to and rebuilt from an Android Parcel.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkDataBean implements Parcelable {
    private String content;// 内容
    private int q_num;
    private String type;// 类型
    private int col;// 第几列
    private int row;// 第几行

    public LinkDataBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (content, q_num, type, col, row);
     * changing one order without the other shifts every later value into the wrong field.
     */
    protected LinkDataBean(Parcel in) {
        content = in.readString();
        q_num = in.readInt();
        type = in.readString();
        col = in.readInt();
        row = in.readInt();
    }

    public LinkDataBean(String content, int q_num, String type, int col, int row) {
        this.content = content;
        this.q_num = q_num;
        this.type = type;
        this.col = col;
        this.row = row;
    }

    public String getContent() {
        return content;
    }

    public int getQ_num() {
        return q_num;
    }

    public String getType() {
        return type;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQ_num(int q_num) {
        this.q_num = q_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return "LinkDataBean{" +
                "content='" + content + '\'' +
                ", q_num=" + q_num +
                ", type='" + type + '\'' +
                ", col=" + col +
                ", row=" + row +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(q_num);
        dest.writeString(type);
        dest.writeInt(col);
        dest.writeInt(row);
    }

    /**
     * Static CREATOR that Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<LinkDataBean> CREATOR = new Creator<LinkDataBean>() {
        @Override
        public LinkDataBean createFromParcel(Parcel in) {
            return new LinkDataBean(in);
        }

        @Override
        public LinkDataBean[] newArray(int size) {
            return new LinkDataBean[size];
        }
    };
}
