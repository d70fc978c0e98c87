package message;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.push.dispatch.MessageHandler;

/**
 * A DMC message for one handler: its body {"type": DMC type, "data": object or JSON text} and the
 * data parsed into the type that the handler takes (its MessageHandler type argument).
 * A body whose data does not parse throws from the constructor.
 */
public final class DmcMessage<T> {

    public final JSONObject body;

    /** The parsed data; null when the body has none. */
    public final T payload;

    @SuppressWarnings("unchecked")
    public DmcMessage(JSONObject body, MessageHandler<?> handler) {
        this.body = body;
        Object data = body.opt("data");
        Type type = payloadType(handler.getClass());
        payload = data == null || data == JSONObject.NULL || type == null ? null
                : (T) new Gson().fromJson(data.toString(), type);
    }

    public T getData() {
        return payload;
    }

    /** The type argument that cls (or a superclass) gives MessageHandler. */
    private static Type payloadType(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == MessageHandler.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
