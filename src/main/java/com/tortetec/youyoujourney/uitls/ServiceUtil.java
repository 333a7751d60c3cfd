/*
 * Every static method, whether in ServiceUtil or in any nested class, returns the Retrofit service
 * proxy that http.ApiServiceFactory.create builds for the given interface. Some call it directly
 * and others go through ServiceUtil.create. The nested classes only add more names for that one
 * call.
 */
package com.tortetec.youyoujourney.uitls;

import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

/**
 * Retrofit 接口的取得入口；各个名字都交给 ApiServiceFactory
 */
public class ServiceUtil {

    public static final ServiceUtil INSTANCE = new ServiceUtil();

    public static <T> T create(Class<T> service) {
        // Each call goes through getRetrofit, so the proxy uses the base URL that is current at
        // the time of the call.
        return ApiServiceFactory.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return ApiServiceFactory.create(service);
    }

    public static <T> T get(Class<T> service) {
        return ApiServiceFactory.create(service);
    }

    public static class ServiceFactory {

        public static <T> T create(Class<T> service) {
            return ServiceUtil.create(service);
        }

        public static <T> T createService(Class<T> service) {
            return ServiceUtil.create(service);
        }

        public static <T> T getApiService(Class<T> service) {
            return ServiceUtil.create(service);
        }

        public static <T> T getService(Class<T> service) {
            return ServiceUtil.create(service);
        }

        public static class ApiServiceFactory {

            public static <T> T createService(Class<T> service) {
                // The fully qualified name is required here. Inside ServiceFactory, the simple
                // name ApiServiceFactory refers to this nested class, which has no create method.
                return com.tortetec.youyoujourney.uitls.http.ApiServiceFactory.create(service);
            }
        }
    }

    public static class ServiceFactory2 {

        public static <T> T create(Class<T> service) {
            return ApiServiceFactory.create(service);
        }
    }

    public static class ApiFactory {

        public static <T> T create(Class<T> service) {
            return ApiServiceFactory.create(service);
        }
    }

    public static class ApiFactory2 {

        public static <T> T create(Class<T> service) {
            return ApiServiceFactory.create(service);
        }
    }
}
