package com.norlabex.rabbit.utils;

import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.network.Session;

import java.util.List;

/**
 * The service cities and the default one, kept (and persisted) in Session.
 */
public class CityManager {

    private static final CityManager INSTANCE = new CityManager();

    private CityManager() {
    }

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public City getDefaultCity() {
        return Session.getSession().getDefaultCity();
    }

    /**
     * Stores the served city list and, when no default city is chosen yet, takes its first entry.
     */
    public void setDefaultCity(List<City> cities) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        Session session = Session.getSession();
        session.setCityList(cities);
        if (session.getDefaultCity() == null) {
            session.setDefaultCity(cities.get(0));
        }
    }
}
