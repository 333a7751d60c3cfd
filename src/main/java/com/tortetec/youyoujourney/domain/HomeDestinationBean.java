/*
 * Groups a current city and a fixed city, each a name and code pair, with two destination list
 * responses.
 */
package com.tortetec.youyoujourney.domain;

public class HomeDestinationBean {

    public CityEntity currentCity;

    public CityEntity fixedCity;

    public DestinationListBean destination;
    public DestinationListBean hotDestination;

    public static class CityEntity {
        public String cityName;
        public String cityCode;
    }
}
