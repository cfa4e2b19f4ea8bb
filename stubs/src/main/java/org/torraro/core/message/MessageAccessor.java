/*
 * Stand-in for the platform's org.torraro.core.message.MessageAccessor: the text of a message
 * code. The platform keeps the texts in its message service; this service ships none, so the text
 * is the code, followed by the arguments when there are any.
 */
package org.torraro.core.message;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

public final class MessageAccessor {

    private MessageAccessor() {
    }

    public static Message getMessage(String code, Object[] args) {
        if (args == null || args.length == 0) {
            return new Message(code, code);
        }
        String joined = Arrays.stream(args).map(Objects::toString).collect(Collectors.joining(", "));
        return new Message(code, code + ": " + joined);
    }
}
