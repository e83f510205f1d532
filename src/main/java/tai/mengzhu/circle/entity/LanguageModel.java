/*
 * Immutable pair of a display title and a code string, both set once in the constructor.
 */
package tai.mengzhu.circle.entity;

public final class LanguageModel {
    private final String title;
    private final String code;

    public final String getTitle() {
        return this.title;
    }

    public final String getCode() {
        return this.code;
    }

    public LanguageModel(String title, String code) {
        super();
        this.title = title;
        this.code = code;
    }
}
