package de.bellevik.ceruslib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A JSON file read and written through Gson as UTF-8, pretty-printed so that it can be edited by
 * hand. Values are stored as they are; no colour codes are translated.
 */
public class JsonConfig {

    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final File file;

    public JsonConfig(File file) {
        this.file = file;
    }

    public void save(Object object) throws IOException {
        Files.writeString(this.file.toPath(), this.gson.toJson(object), StandardCharsets.UTF_8);
    }

    /**
     * Gson fills the fields directly, so the type needs no no-arg constructor.
     */
    public <T> T get(Class<T> type) {
        try {
            return this.gson.fromJson(Files.readString(this.file.toPath(), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
