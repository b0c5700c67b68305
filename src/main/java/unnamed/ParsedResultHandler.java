/*
 * Callback interface that receives one ParsedResult.
 */
package unnamed;

public interface ParsedResultHandler {
    void handle(ParsedResult parsed);
}
