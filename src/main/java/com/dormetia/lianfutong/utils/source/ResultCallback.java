/*
 * Callback base that records its own type argument, so ApiClient can decode reply JSON into T
 * before calling onSuccess.
 */
package com.dormetia.lianfutong.utils.source;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T> {

    Type entityType;

    public ResultCallback() {
        entityType = resolveTypeArgument(getClass());
    }

    // Reads the generic argument T given by the concrete subclass
    static Type resolveTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return com.google.gson.internal.$Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String error);
}
