/*
 * Holds the API base URL: system property api.url when set, otherwise a built-in default.
 */
package com.prilalia.drainagecalculator;

class Constants {
   static final String API_URL = System.getProperty("api.url", "http://api.service.example:80/api/");
}
