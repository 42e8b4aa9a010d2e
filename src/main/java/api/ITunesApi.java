package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The iTunes search API, used to look up the cover of the title playing.
 */
public interface ITunesApi {
    @GET("search")
    Call<JsonObject> search(@Query("term") String term, @Query("media") String media, @Query("limit") int limit);
}
