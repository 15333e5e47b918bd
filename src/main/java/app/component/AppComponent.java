package app.component;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

import net.jalvovia.RequestFactory;

import app.support.RatingTimeService;

import promo.invite.ApiService;

import app.mapper.RecordMapper;

import app.di2.PresenterFactory;

import app.cydatra.utils.ImageLoader;

import java.util.Random;

public interface AppComponent
{
    Random getRandom();

    RecordMapper getSessionStore();

    IPreferencesRepository getPreferencesRepository();

    ApiService getApiService();

    ImageLoader getImageLoader();

    RequestFactory getRequestFactory();

    /**
     * Takes its own PresenterFactory per call and returns the PresenterComponent that serves the
     * presenters and fragments listed there.
     */
    PresenterComponent createScreenComponent(PresenterFactory factory);

    RatingTimeService getTimeSource();
}
