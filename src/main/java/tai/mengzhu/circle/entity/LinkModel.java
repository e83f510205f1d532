/*
 * Plain holder of a title and an img string in public, mutable fields.
 */
package tai.mengzhu.circle.entity;

public class LinkModel {
    public String title, img;

    public LinkModel() {
    }

    public LinkModel(String title, String img) {
        this.title = title;
        this.img = img;
    }
}
