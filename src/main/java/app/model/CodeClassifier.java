/*
 * Pairs a numeric code with a message and derives a severity level from the code at construction.
 */
package app.model;

public class CodeClassifier {
    public final int code;
    public final String message;
    public int level;

    public CodeClassifier(int code, String msg) {
        this.code = code;
        this.message = msg;
        classify(code);
    }

    /**
     * 100000 gives level 1, 100004 gives 2 and every other code 3; calling it again overwrites
     * level.
     */
    public final void classify(int code) {
        switch (code) {
            case 100000:
                level = 1;
                break;
            case 100004:
                level = 2;
                break;
            default:
                level = 3;
                break;
        }
    }

    public int getLevel() {
        return this.level;
    }
}
