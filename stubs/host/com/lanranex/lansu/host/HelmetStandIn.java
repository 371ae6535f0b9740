// Stand-in for the phone's Bluetooth radio and two helmets near it (devices that can't be had here), on Robolectric's
// Bluetooth shadows. The radio starts off, as a phone's often is; it reports what the app changes (the state it turns
// on, a classic discovery that finds the helmets). A helmet accepts a GATT connection and the notification
// descriptor, and answers the command frames written to it with its own frames, from its own running state on the
// main looper's clock: an iHelmet on service FFE0/FFE1, a BAONUO_BNT1 on the Nordic UART service.
package com.lanranex.lansu.host;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public final class HelmetStandIn {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The phone's one adapter: the app keeps it in static fields, which outlive a test's reset of the shadows. */
    private static BluetoothAdapter radio;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Application app;
    private final List<Helmet> helmets = new ArrayList<>();
    private int state = BluetoothAdapter.STATE_OFF;
    private long discoveryStarted = -1;
    private boolean found;

    public static void install(Application app) {
        if (radio == null) radio = BluetoothAdapter.getDefaultAdapter();
        else ReflectionHelpers.setStaticField(BluetoothAdapter.class, "sAdapter", radio);
        shadowOf(radio).setState(BluetoothAdapter.STATE_OFF);
        radio.cancelDiscovery();
        HelmetStandIn s = new HelmetStandIn(app);
        s.helmets.add(new Helmet("iHelmet", "00:15:83:30:A1:2C", false));
        s.helmets.add(new Helmet("BAONUO_BNT1", "C8:FD:19:4E:07:B3", true));
        s.watch.run();
    }

    private HelmetStandIn(Application app) {
        this.app = app;
    }

    /** The radio, looked at every 100 ms: it tells of a state the app set, and runs a discovery the app started. */
    private final Runnable watch = new Runnable() {
        @Override
        public void run() {
            int now = radio.getState();
            if (now != state) {
                if (now != BluetoothAdapter.STATE_ON) {               // links go down with the radio
                    for (Helmet h : helmets) for (Helmet.Link l : h.links) if (shadowOf(l.gatt).isConnected()) l.gatt.disconnect();
                }
                app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                        .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, state).putExtra(BluetoothAdapter.EXTRA_STATE, now));
                state = now;
            }
            long t = SystemClock.uptimeMillis();
            if (radio.isDiscovering() && discoveryStarted < 0) {
                discoveryStarted = t;
                app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            } else if (radio.isDiscovering() && t - discoveryStarted >= 12000) {
                radio.cancelDiscovery();
            } else if (radio.isDiscovering() && t - discoveryStarted >= 1500 && !found) {
                found = true;
                for (Helmet h : helmets) {
                    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, h.device)
                            .putExtra(BluetoothDevice.EXTRA_NAME, h.name).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -58));
                }
            }
            if (!radio.isDiscovering() && discoveryStarted >= 0) {
                discoveryStarted = -1;
                found = false;
                app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            main.postDelayed(this, 100);
        }
    };

    private static class Helmet {
        final String name, head, tail;
        final boolean bonov;
        final BluetoothDevice device;
        final List<Link> links = new ArrayList<>();
        boolean running, voice = true;
        int total = 30, left, sessions, battery = 100, oil = 620;

        Helmet(String name, String address, boolean bonov) {
            this.name = name;
            this.bonov = bonov;
            head = bonov ? "AF0101" : "5A0101";
            tail = bonov ? "7A77" : "584D";
            device = radio.getRemoteDevice(address);
            shadowOf(device).setName(name);
            shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
            shadowOf(device).setGattConnectionInterceptor(this::accept);
        }

        /** A central connects: the helmet shows its service and accepts the link a moment later while the radio is on. */
        void accept(BluetoothGatt gatt) {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(bonov
                    ? "6e400001-b5a3-f393-e0a9-e50e24dcca9e" : "0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            UUID in = UUID.fromString(bonov ? "6e400002-b5a3-f393-e0a9-e50e24dcca9e" : "0000ffe1-0000-1000-8000-00805f9b34fb");
            UUID out = UUID.fromString(bonov ? "6e400003-b5a3-f393-e0a9-e50e24dcca9e" : "0000ffe1-0000-1000-8000-00805f9b34fb");
            service.addCharacteristic(characteristic(in));
            if (bonov) service.addCharacteristic(characteristic(out));
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(service.getCharacteristic(out));
            Link link = new Link(gatt, characteristic(out));
            links.add(link);
            shadowOf(gatt).setGattCallback(link);
            main.postDelayed(() -> {
                if (radio.isEnabled() && !shadowOf(gatt).isClosed()) gatt.connect();
            }, 300);
        }

        static BluetoothGattCharacteristic characteristic(UUID uuid) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            return c;
        }

        /** One connection: what the central writes is gathered into frames; the rest goes on to the app's callback. */
        class Link extends BluetoothGattCallback {
            final BluetoothGatt gatt;
            final BluetoothGattCallback app;
            final BluetoothGattCharacteristic out;
            final StringBuilder received = new StringBuilder();
            boolean notifying;

            Link(BluetoothGatt gatt, BluetoothGattCharacteristic out) {
                this.gatt = gatt;
                this.app = shadowOf(gatt).getGattCallback();
                this.out = out;
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                app.onDescriptorWrite(g, d, status);
            }

            /** Called on the app's writer thread: the bytes are handed to the helmet on the main looper. */
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] b = c.getValue().clone();
                main.post(() -> receive(b));
                app.onCharacteristicWrite(g, c, status);
            }

            void receive(byte[] bytes) {
                for (byte b : bytes) received.append(String.format("%02X", b));
                while (true) {
                    int at = received.indexOf(head);
                    if (at < 0 || received.length() < at + 8) return;
                    int end = at + 8 + Integer.parseInt(received.substring(at + 6, at + 8), 16) * 2 + 8;
                    if (received.length() < end) return;
                    String frame = received.substring(at, end);
                    received.delete(0, end);
                    if (frame.endsWith(tail)) answer(frame.substring(8, frame.length() - 8));
                }
            }
        }

        /** A command frame's data (code first): the helmet does it and answers. */
        void answer(String data) {
            String code = data.substring(0, 2);
            switch (code) {
                case "00":                                  // hello
                    send("00");
                    break;
                case "01":                                  // status, then what the sensors read
                    send(bonov ? "01" + (running ? "02" : "01") + "00" : "01" + (running ? "01" : "02"));
                    sensors();
                    break;
                case "02":                                  // voice state
                    send("02" + (voice ? "01" : "00"));
                    break;
                case "22":                                  // clock, configuration: accepted
                case "23":
                    send(code + "01");
                    break;
                case "25":                                  // voice on / off
                    voice = data.startsWith("01", 2);
                    send("25" + (voice ? "01" : "00"));
                    break;
                case "26":                                  // mode: seven (power, minutes) pairs, taken while idle
                    if (!running) total = Integer.parseInt(data.substring(4, 6), 16);
                    send("26" + (running ? "00" : "01"));
                    break;
                case "10":                                  // start a session of the mode's minutes
                    if (!running) {
                        running = true;
                        left = total;
                        sessions++;
                        main.postDelayed(minute, 60000);
                    }
                    send("1001");
                    progress();
                    break;
                case "31":                                  // time left
                    progress();
                    break;
                case "37":                                  // which session runs
                    send("37" + String.format("%04X", sessions));
                    break;
                default:
                    break;
            }
        }

        /** A minute of the session has passed: time left, sensors; at the end the helmet stops by itself (1F). */
        final Runnable minute = new Runnable() {
            @Override
            public void run() {
                left--;
                battery = Math.max(5, battery - 1);
                oil = Math.max(300, oil - 10);
                running = left > 0;
                if (running) main.postDelayed(this, 60000);
                progress();
                sensors();
                if (!running) send("1F00");
            }
        };

        void progress() {
            if (running) send(String.format("31%02X%02X", left, total));
        }

        /** Hair temperature warms 1.5 °C a minute of care from 30 °C up to 42 °C; oil and battery go down as it runs. */
        void sensors() {
            send(String.format("33%04X", 300 + 15 * Math.min(8, running ? total - left : 0)));
            send(String.format("34%04X", oil));
            send(String.format("3B%02X", battery));
        }

        /** A frame to every central that enabled notifications, in notifications of 20 bytes at most. */
        void send(String data) {
            String frame = head + String.format("%02X", data.length() / 2) + data + "0101" + tail;
            byte[] bytes = new byte[frame.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(frame.substring(2 * i, 2 * i + 2), 16);
            links.removeIf(l -> shadowOf(l.gatt).isClosed());
            for (Link l : links) {
                if (!l.notifying || !shadowOf(l.gatt).isConnected()) continue;
                for (int i = 0; i < bytes.length; i += 20) {
                    l.out.setValue(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
                    l.app.onCharacteristicChanged(l.gatt, l.out);
                }
            }
        }
    }
}
