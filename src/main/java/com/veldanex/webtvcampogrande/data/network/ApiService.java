package com.veldanex.webtvcampogrande.data.network;

import com.veldanex.webtvcampogrande.data.network.responses.SocialLink;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The station's backend; the system property api.base.url points it elsewhere than BASE_URL.
 */
public interface ApiService {
    /**
     * Retrofit rejects a base URL without a trailing slash; relative paths like social-links then
     * resolve under api/.
     */
    String BASE_URL = "http://tvapp.example/api/";

    /**
     * The path is relative, so it follows whatever base URL the repository was built with.
     */
    @GET("social-links")
    Call<SocialLink> getSocialLink();
}
