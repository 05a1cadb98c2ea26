package com.torvanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvanor.Tools.AppTimeHandler;
import com.torvanor.datamodel.AppStructureBase;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Test helpers: the app structure the config server serves, and what a screen opened. */
final class Screens {

    static String structureJson(Object... fieldsAndValues) throws Exception {
        // The path is relative to the working directory, so tests must run where stubs/ is.
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/app_structure.json")))).getAsJsonObject();
        // Arguments come in name, value pairs; a name that isn't a String, or an odd count,
        // throws.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            // add replaces a field of the same name; for example, ("splash_ad", 0) turns the promo
            // off.
            json.add((String) fieldsAndValues[i], new Gson().toJsonTree(fieldsAndValues[i + 1]));
        }
        return json.toString();
    }

    /** Sets AppTimeHandler.appStructureBase the way the launcher does, from the served json with the given fields changed. */
    static AppStructureBase giveStructure(Object... fieldsAndValues) throws Exception {
        // The field is static, so each test sets it itself rather than relying on what an earlier
        // test left.
        AppTimeHandler.appStructureBase = new Gson().fromJson(structureJson(fieldsAndValues), AppStructureBase.class);
        return AppTimeHandler.appStructureBase;
    }

    static Intent assertOpened(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity consumes the intent, so a second call checks the next screen
        // opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make up the ten seconds; idle runs posted main-thread work, and the
        // sleep lets network threads progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    private Screens() {
    }
}
