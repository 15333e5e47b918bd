package app.component;

import gb.cydatra.model.modelInterfaces.IPreferencesRepository;

import net.jalvovia.RequestFactory;

import app.support.RatingTimeService;

import promo.invite.ApiService;

import ra.RecordMapper;

import app.di2.PresenterFactory;

import y5.ImageLoader;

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
