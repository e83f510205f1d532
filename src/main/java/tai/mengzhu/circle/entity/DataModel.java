/*
 * A plain item record that screens pass whole to each other as a Serializable extra; each
 * constructor fills only the title together with either img or icon.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    public String title;
    public String img;
    public String content;
    public int icon;
    public int type;

    public DataModel() {
    }

    public DataModel(String title, String img) {
        this.title = title;
        this.img = img;
    }

    public DataModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
