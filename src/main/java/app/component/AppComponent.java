/*
 * Exposes application-wide objects by their types, among them an OkHttpClient, a Random, a
 * preferences repository, a mapper, an image loader and a push data handler, and opens a
 * PresenterComponent for screen-level presenters from a given PresenterFactory.
 */
package app.component;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

import okhttp3.OkHttpClient;

import app.support.PlayServicesChecker;

import promo.invite.DynamicLinkHelper;

import app.mapper.RecordMapper;

import app.di2.PresenterFactory;

import app.cydatra.utils.ImageLoader;

import app.domain.PushDataHandler;

import java.util.Random;

public interface AppComponent
{
    Random getRandom();

    RecordMapper getSessionStore();

    IPreferencesRepository getPreferencesRepository();

    DynamicLinkHelper getApiService();

    ImageLoader getImageLoader();

    OkHttpClient getRequestFactory();

    PresenterComponent createScreenComponent(PresenterFactory factory);

    PlayServicesChecker getTimeSource();

    PushDataHandler getPushDataHandler();
}
