package com.prilalia.drainagecalculator;

class Constants {
   static final String API_URL = "http://api.service.example:80/api/";
}
