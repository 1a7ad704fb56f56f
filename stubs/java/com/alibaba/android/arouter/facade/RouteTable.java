package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the ARouter stand-in (com.alibaba.android.arouter; see ARouter). The routes of the app:
 * path to activity class name, read once from the manifest's activities.
 * {@code @Route} has CLASS retention, so reflection cannot see it; it is read from each activity's
 * class file instead (its RuntimeInvisibleAnnotations attribute). An activity whose class file
 * the class loader cannot give (as in a dex-only install) has no route.
 */
final class RouteTable {
    private static final String TAG = "ARouter";
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

    private static Map<String, String> routes;

    private RouteTable() {
    }

    static synchronized String find(Context context, String path) {
        if (routes == null) {
            routes = load(context);
        }
        return routes.get(path);
    }

    private static Map<String, String> load(Context context) {
        Map<String, String> map = new HashMap<>();
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "cannot list the activities", e);
            return map;
        }
        if (activities == null) {
            return map;
        }
        ClassLoader loader = context.getClassLoader();
        for (ActivityInfo info : activities) {
            try (InputStream in = loader.getResourceAsStream(info.name.replace('.', '/') + ".class")) {
                String path = in == null ? null : routePath(readAll(in));
                if (path != null) {
                    map.put(path, info.name);
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot read the class of " + info.name, e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The path of the class's @Route annotation, or null. Layout as in JVMS chapter 4. */
    static String routePath(byte[] classFile) {
        ByteBuffer b = ByteBuffer.wrap(classFile);
        if (b.getInt() != 0xCAFEBABE) {
            return null;
        }
        skip(b, 4); // minor and major version
        // Constant pool: only the Utf8 entries are kept, at their indexes.
        int count = u2(b);
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = b.get() & 0xFF;
            switch (tag) {
                case 1: // Utf8
                    int length = u2(b);
                    utf8[i] = new String(classFile, b.position(), length, StandardCharsets.UTF_8);
                    skip(b, length);
                    break;
                case 5: // Long
                case 6: // Double: 8 bytes, and two entries
                    skip(b, 8);
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    skip(b, 4);
                    break;
                case 15: // MethodHandle
                    skip(b, 3);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    skip(b, 2);
                    break;
                default:
                    throw new IllegalArgumentException("unknown constant pool tag " + tag);
            }
        }
        skip(b, 6); // access flags, this class, super class
        skip(b, 2 * u2(b)); // interfaces
        skipMembers(b); // fields
        skipMembers(b); // methods
        int attributes = u2(b);
        for (int i = 0; i < attributes; i++) {
            String name = utf8[u2(b)];
            int length = b.getInt();
            if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                String path = findRoutePath(b, utf8);
                if (path != null) {
                    return path;
                }
            } else {
                skip(b, length);
            }
        }
        return null;
    }

    /** Reads one annotations attribute; returns Route's path as soon as it is met. */
    private static String findRoutePath(ByteBuffer b, String[] utf8) {
        int annotations = u2(b);
        for (int i = 0; i < annotations; i++) {
            String type = utf8[u2(b)];
            int pairs = u2(b);
            for (int j = 0; j < pairs; j++) {
                String element = utf8[u2(b)];
                if (ROUTE.equals(type) && "path".equals(element) && b.get(b.position()) == 's') {
                    b.get();
                    return utf8[u2(b)];
                }
                skipElementValue(b);
            }
        }
        return null;
    }

    private static void skipElementValue(ByteBuffer b) {
        char tag = (char) b.get();
        switch (tag) {
            case 'e': // enum: type and constant name
                skip(b, 4);
                break;
            case '@': // nested annotation
                skip(b, 2);
                int pairs = u2(b);
                for (int i = 0; i < pairs; i++) {
                    skip(b, 2);
                    skipElementValue(b);
                }
                break;
            case '[':
                int values = u2(b);
                for (int i = 0; i < values; i++) {
                    skipElementValue(b);
                }
                break;
            default: // a constant (B C D F I J S Z s) or a class (c): one index
                skip(b, 2);
                break;
        }
    }

    private static void skipMembers(ByteBuffer b) {
        int members = u2(b);
        for (int i = 0; i < members; i++) {
            skip(b, 6); // access flags, name, descriptor
            int attributes = u2(b);
            for (int j = 0; j < attributes; j++) {
                skip(b, 2);
                skip(b, b.getInt());
            }
        }
    }

    private static int u2(ByteBuffer b) {
        return b.getShort() & 0xFFFF;
    }

    private static void skip(ByteBuffer b, int n) {
        b.position(b.position() + n);
    }
}
