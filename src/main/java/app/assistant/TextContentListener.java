/*
 * Receives each TextContent item delivered to it.
 */
package app.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentListener {
    void onTextContent(TextContent textContent);
}
