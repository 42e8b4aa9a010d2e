/*
 * Holds two objects and a kind tag. As a provider it builds an UpdateClient from the module
 * Context, reached through the ContextProvider in first, and the ClientConfig given by the
 * provider in second. toString, for kind 2 only, renders the pair as JSON with "from" and "to"
 * keys.
 */
package app.inject;

import android.content.Context;

import com.onesignal.x2_2;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import core.Preconditions;
import core.Provider;

public final class DualHolder implements Provider {
    public final int kind;
    public Object first;
    public Object second;

    public DualHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DualHolder() {
    	this.kind = 1;
        first = new ConcurrentHashMap<>(16, 0.75f, 10);
        second = new ReferenceQueue<>();
    }

    @Override
    public final Object get() {
        // get never reads kind; first must be a ContextProvider and second a provider of
        // ClientConfig, or the casts throw ClassCastException.
        UpdateModule module = ((ContextProvider) ((Provider<?>) this.first)).module;
        Context context = (Context) module.context;
        Preconditions.checkNotNull(context);
        Object config = ((Provider<?>) second).get();
        return new UpdateClient(context, (ClientConfig) config);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                final JSONObject obj = new JSONObject();
                try {
                    obj.put("from", ((x2_2) first).a());
                    obj.put("to", ((x2_2) second).a());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return obj.toString();
            default:
                return super.toString();
        }
    }
}
