/*
 * Wraps the init result string unchanged; only this package can create one.
 */
package tech.lorveno;

/** A rewarded video init result: the number of available ads. */
public class InitResult {
    private final String value;

    InitResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
