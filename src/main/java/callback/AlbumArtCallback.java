/*
 * Acts as the Retrofit callback of the cover search and as the Glide listener of the image load
 * that the search starts. A usable response starts a Glide load into the player screen's large
 * album art with this object as listener. The outcome then reaches a LogoLoadCallback on the
 * player activity as onLoaded or onCleared.
 */
package callback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratro.radiosoumirock.services.RadioPlayerService;

import app.ui.LogoLoadCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the first result's artwork URL from the cover search and loads it into the large album
 * art of the player screen; no result, a failed search or a failed load clears the art.
 */
public final class AlbumArtCallback implements Callback<JsonObject>, RequestListener<Drawable> {
    public final RadioPlayerService service;
    public final ResultCallback<Drawable> resultCallback;

    public AlbumArtCallback(RadioPlayerService service) {
        this.service = service;
        // Reads the static activity at construction, so RadioPlayerService.activity must already
        // be set when this callback is built.
        this.resultCallback = new LogoLoadCallback(RadioPlayerService.activity);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        JsonArray results = body != null && body.has("results") ? body.getAsJsonArray("results") : null;
        // Checks, in order, for a missing body, a missing results array, an empty array and a
        // first result without artworkUrl100; only when all of these pass is an image loaded.
        if (results == null || results.size() == 0 || !results.get(0).getAsJsonObject().has("artworkUrl100")) {
            resultCallback.onCleared();
            return;
        }
        String artworkUrl = results.get(0).getAsJsonObject().get("artworkUrl100").getAsString();
        // Registering this object as listener means onResourceReady or onLoadFailed below ends the
        // flow.
        Glide.with(service.getApplicationContext()).load(artworkUrl).listener(this).into(RadioPlayerService.activity.albumArtLarge);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        resultCallback.onCleared();
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        resultCallback.onLoaded(resource);
        // Returning false leaves Glide to put the drawable on the view itself; the result callback
        // is only told about it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        resultCallback.onCleared();
        return false;
    }
}
