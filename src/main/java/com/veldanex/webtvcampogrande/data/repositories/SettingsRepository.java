package com.veldanex.webtvcampogrande.data.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.veldanex.webtvcampogrande.data.network.ApiService;
import com.veldanex.webtvcampogrande.data.network.responses.SocialLink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the settings screen's data from the station's backend.
 */
public class SettingsRepository {
    private ApiService mApiService;

    public SettingsRepository(Context context) {
        mApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Returns at once; the links are posted when the backend answers, and nothing is posted when
     * it can't be reached.
     */
    public MutableLiveData<SocialLink> getSocialLink() {
        // Each call makes a new LiveData and its own request, so nothing is cached between calls.
        MutableLiveData<SocialLink> socialLink = new MutableLiveData<>();
        mApiService.getSocialLink().enqueue(new Callback<SocialLink>() {
            @Override
            public void onResponse(Call<SocialLink> call, Response<SocialLink> response) {
                // An HTTP error such as a 404 also lands here, with a null body, so observers can
                // receive null.
                socialLink.postValue(response.body());
            }

            @Override
            public void onFailure(Call<SocialLink> call, Throwable t) {
            }
        });
        return socialLink;
    }
}
