/*
 * Turns an OkGo response into a T by reading the type argument that a subclass fixes and letting
 * Gson parse the body stream into it.
 */
package cn.norterex.frame.okgo.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the body with Gson into the type argument of the anonymous subclass, e.g.
 * {@code new JsonCallback<BaseResponse<List<X>>>() {...}}. The body is handed back whatever its
 * code; the callers judge it.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Works only on a direct subclass that names T concretely. For new
        // JsonCallback<BaseResponse<String>>() {} the type is BaseResponse<String>. A subclass
        // with no type argument has no ParameterizedType, and the cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        // A missing body gives the callers null rather than an error.
        if (body == null) {
            return null;
        }
        Reader reader = body.charStream();
        try {
            return new Gson().fromJson(reader, type);
        } finally {
            // Closes the stream even when Gson throws on malformed JSON.
            reader.close();
        }
    }
}
