/*
 * Stores each ServiceData as Gson JSON in an AppDataBase row of kind "service" and type 0, keyed
 * by the service id, and reads the rows back in rowid order.
 */
package com.dravator.basic.dao.db;

import com.dravator.basic.dao.db.entities.ServiceData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The services that the user keeps on the home page, in the order they were added.
 */
public class ServiceDao {

    private static final String KIND = "service";
    private static final Gson GSON = new Gson();
    private final AppDataBase db;

    ServiceDao(AppDataBase db) {
        this.db = db;
    }

    public List<ServiceData> getAll() {
        List<ServiceData> services = new ArrayList<>();
        for (String json : db.all(KIND)) {
            services.add(GSON.fromJson(json, ServiceData.class));
        }
        return services;
    }

    public void insertAll(List<ServiceData> services) {
        for (ServiceData service : services) {
            // A service whose id is already stored gets its JSON replaced rather than a second
            // row.
            db.put(KIND, 0, service.getId(), null, GSON.toJson(service));
        }
    }

    public void deleteAll() {
        // Removes every service row, whatever its id.
        db.deleteAll(KIND);
    }

    public void deleteById(String id) {
        db.delete(KIND, 0, id, null);
    }
}
