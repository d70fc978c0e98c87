package com.didi.map.sdk.assistant.net.bubble;

/** Stand-in for the voice-assistant SDK's bubble text from its server: the text to show. */
public class TextContent {
    public String text;

    public TextContent(String text) {
        this.text = text;
    }
}
