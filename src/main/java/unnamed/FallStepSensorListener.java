/*
 * Handles sensor events for LocationTrackingService in one of three roles chosen by kind: fall
 * detection from the accelerometer, barometric altitude from pressure, or a daily count from a
 * cumulative step counter. All state lives in the service's fields and in the kto_gde shared
 * preferences, so the listener holds only kind and the service. Fall detection runs as a state
 * machine across events. A free fall must be followed soon by an impact, and then by a period of
 * observed stillness, before a countdown notification is posted and a FallAlertSender is scheduled
 * on the service handler. The pressure and step paths persist their latest results to preferences
 * on each accepted event.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import ru.welbevio.app.LocationTrackingService;
import ru.welbevio.app.MainActivity;

public final class FallStepSensorListener implements SensorEventListener {
   /**
    * 0 selects fall detection, 1 the pressure path, and any other value the step counter.
    */
   public final int kind;
   public final LocationTrackingService service;

   public FallStepSensorListener(LocationTrackingService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   private final void reportSensorFlag(Sensor sensor, int accuracy) {
   }

   private final void reportSensorLevel(Sensor sensor, int accuracy) {
   }

   private final void reportSensorState(Sensor sensor, int accuracy) {
   }

   /**
    * Accuracy changes are ignored on every path.
    */
   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      LocationTrackingService service = this.service;
      switch (this.kind) {
      case 0:
         // Accelerometer: free fall followed by an impact and then lying still
         if (event != null && event.sensor.getType() == 1) {
            // getOrNull returns null for a missing index, so an event with fewer than three values
            // leaves all fall state untouched.
            Float x = ArraysKt.getOrNull(event.values, 0);
            if (x != null) {
               float xValue = x;
               Float y = ArraysKt.getOrNull(event.values, 1);
               if (y != null) {
                  float yValue = y;
                  Float z = ArraysKt.getOrNull(event.values, 2);
                  if (z != null) {
                     float zValue = z;
                     // Acceleration magnitude in g
                     float magnitude = (float) Math.sqrt(zValue * zValue + (yValue * yValue + xValue * xValue)) / 9.80665F;
                     long now = System.currentTimeMillis();
                     // At rest the magnitude is about 1 g: readings (0, 0, 9.80665) give 1.0. A
                     // value below 0.65 g starts a free fall, but only when no start is already
                     // recorded, so the earliest low sample is kept.
                     if (magnitude < 0.65F && service.freeFallStartMs == 0L) {
                        service.freeFallStartMs = now;
                     }

                     long freeFallStart = service.freeFallStartMs;
                     // A free-fall start older than 1800 ms is dropped, and the local copy is
                     // zeroed too, so the impact test below cannot match a stale fall.
                     if (freeFallStart > 0L && now - freeFallStart > 1800L) {
                        service.freeFallStartMs = 0L;
                        freeFallStart = 0L;
                     }

                     // An impact counts only if it reaches 2.3 g within 1500 ms of the free-fall
                     // start. For example, a free fall at t=1000 followed by 3.0 g at t=1900 opens
                     // a candidate at 1900, resets both counters and clears the free fall.
                     if (freeFallStart > 0L && now - freeFallStart <= 1500L && magnitude >= 2.3F) {
                        service.impactTimeMs = now;
                        service.peakImpactG = magnitude;
                        service.stillSamples = 0;
                        service.movingSamples = 0;
                        service.freeFallStartMs = 0L;
                        Log.d("LocationTrackingService", "FALL: удар-кандидат " + String.format("%.2f", magnitude) + " g");
                     } else {
                        long impactTime = service.impactTimeMs;
                        // While a candidate is open, each later sample can raise the peak and adds
                        // to the stillness tally.
                        if (impactTime > 0L) {
                           if (magnitude > service.peakImpactG) {
                              service.peakImpactG = magnitude;
                           }

                           long elapsed = now - impactTime;
                           // Samples in the first 600 ms after impact are not tallied. Later ones
                           // within 0.22 g of 1 g count as still, so 1.1 g is still and 1.4 g is
                           // moving.
                           if (elapsed >= 600L) {
                              if (Math.abs(magnitude - 1.0F) <= 0.22F) {
                                 service.stillSamples++;
                              } else {
                                 service.movingSamples++;
                              }
                           }

                           // After 3000 ms the candidate closes and all impact state resets,
                           // whatever the outcome. Lying still needs at least 12 still samples and
                           // at least twice as many still as moving: 14 still and 7 moving passes,
                           // while 12 still and 7 moving fails.
                           if (elapsed >= 3000L) {
                              int still = service.stillSamples;
                              boolean lyingStill = still >= 12 && still >= service.movingSamples * 2;
                              float peak = service.peakImpactG;
                              service.impactTimeMs = 0L;
                              service.peakImpactG = 0.0F;
                              service.stillSamples = 0;
                              service.movingSamples = 0;
                              if (lyingStill) {
                                 Handler handler = service.handler;
                                 // fallAlarmPending blocks a second alarm while one is
                                 // outstanding; this listener sets it but never clears it.
                                 if (!service.fallAlarmPending) {
                                    SharedPreferences prefs = service.getSharedPreferences("kto_gde", 0);
                                    boolean enabled = prefs.getBoolean("fall_detection_enabled_v1", false);
                                    String recipient = prefs.getString("fall_detection_recipient_device_uid_v1", "");
                                    String trimmed;
                                    if (recipient != null) {
                                       trimmed = StringsKt.trim((CharSequence) recipient).toString();
                                    } else {
                                       trimmed = null;
                                    }

                                    // The alarm fires only when detection is enabled and a
                                    // non-blank recipient uid is stored; a null or whitespace-only
                                    // value counts as blank.
                                    if (enabled && !StringsKt.isBlank(trimmed != null ? trimmed : "")) {
                                       // The countdown defaults to 30 seconds and is clamped to
                                       // 10..120, so 5 becomes 10 and 300 becomes 120.
                                       int countdown = RangesKt.coerceIn(prefs.getInt("fall_detection_countdown_seconds_v1", 30), 10, 120);
                                       service.fallAlarmPending = true;
                                       Intent dismiss = new Intent(service, LocationTrackingService.class);
                                       dismiss.setAction(service.actionFallDismiss);
                                       // Request codes 65001 and 65002 keep the dismiss and open
                                       // intents apart, and FLAG_UPDATE_CURRENT refreshes an
                                       // existing intent instead of creating a duplicate.
                                       PendingIntent dismissIntent = PendingIntent.getService(service, 65001, dismiss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                       Intent open = new Intent(service, MainActivity.class);
                                       open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                       PendingIntent openAppIntent = PendingIntent.getActivity(service, 65002, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                       // Below API 33 no runtime permission is needed to post. On
                                       // API 33 and above without POST_NOTIFICATIONS, the
                                       // notification is skipped but the alarm is still scheduled
                                       // below.
                                       if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS") == 0) {
                                          NotificationCompat.Builder builder = new NotificationCompat.Builder(service, service.fallChannelId);
                                          builder.setSmallIcon(android.R.drawable.ic_dialog_alert);
                                          builder.setContentTitle("Возможное падение");
                                          builder.setContentText("Если всё в порядке, нажмите «Я в порядке». Иначе через "
                                             + countdown
                                             + " с будет отправлена тревога.");
                                          NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                                          style.bigText("Телефон обнаружил признаки возможного падения. Если всё в порядке, нажмите «Я в порядке». Иначе через "
                                             + countdown
                                             + " с выбранному участнику будет отправлена тревога.");
                                          builder.setStyle(style);
                                          builder.setContentIntent(openAppIntent);
                                          NotificationCompat.Action action = new NotificationCompat.Action(android.R.drawable.ic_menu_close_clear_cancel, "Я в порядке", dismissIntent);
                                          builder.addAction(action);
                                          // With high priority, the alarm category, ongoing and
                                          // not auto-cancelled, the notification stays until it is
                                          // cancelled through fallNotificationId.
                                          builder.setPriority(1);
                                          builder.setCategory("alarm");
                                          builder.setAutoCancel(false);
                                          builder.setOngoing(true);
                                          Notification notification = builder.build();
                                          NotificationManagerCompat.from(service).notify(service.fallNotificationId, notification);
                                       }

                                       // Any earlier sender is removed before the new one is
                                       // stored on the service, so at most one alarm runs through
                                       // this path.
                                       FallAlertSender pending = service.fallAlarmTask;
                                       if (pending != null) {
                                          handler.removeCallbacks(pending);
                                       }

                                       // The sender gets the peak captured before the reset and
                                       // fires after countdown times 1000 ms, for example 30 s
                                       // gives 30000 ms.
                                       handler.postDelayed(service.fallAlarmTask = new FallAlertSender(service, prefs, peak), countdown * 1000L);
                                    }
                                 }
                              } else {
                                 Log.d("LocationTrackingService", "FALL: кандидат отменён — после удара есть движение");
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         return;
      case 1:
         if (event != null) {
            // Events with no values are ignored.
            float[] values = event.values;
            if (values.length != 0) {
               float pressure = event.values[0];
               // NaN fails the abs test and infinities exceed Float.MAX_VALUE, so both are
               // rejected along with readings outside 300..1200 hPa.
               if (Math.abs(pressure) <= Float.MAX_VALUE && !(pressure < 300.0F) && !(pressure > 1200.0F)) {
                  Float previous = service.smoothedPressureHpa;
                  if (previous != null) {
                     // Exponential smoothing weights the new reading 0.15: a previous value of
                     // 1000 and a reading of 1010 give 1001.5. The first accepted reading is
                     // stored unsmoothed.
                     pressure = pressure * 0.15F + previous * 0.85F;
                  }

                  service.smoothedPressureHpa = pressure;
                  Float referencePressure = service.referencePressureHpa;
                  Double referenceAltitude = service.referenceAltitudeM;
                  // Altitudes are recomputed only once a positive reference pressure and a
                  // reference altitude exist; otherwise the earlier values, possibly null, are
                  // kept.
                  if (referencePressure != null && referenceAltitude != null && referencePressure > 0.0F) {
                     // Barometric formula relative to the reference pressure
                     double relative = (1.0 - Math.pow((double) pressure / referencePressure.floatValue(), 0.190294957)) * 44330.0;
                     // A pressure equal to the reference gives 0 m, and a lower pressure gives a
                     // positive change, so climbing raises barometricAltitudeM.
                     service.relativeAltitudeM = relative;
                     service.barometricAltitudeM = referenceAltitude + relative;
                  }

                  // Each accepted reading records barometer availability, the smoothed pressure
                  // and the current time.
                  SharedPreferences.Editor editor = service.getSharedPreferences("kto_gde", 0).edit()
                     .putBoolean("barometer_available_v1", true).putFloat("last_pressure_hpa_v1", pressure)
                     .putLong("last_pressure_time_v1", System.currentTimeMillis());
                  Number relativeAltitude = service.relativeAltitudeM;
                  if (relativeAltitude != null) {
                     // Altitudes are stored as whole centimetres rounded by rint, which rounds
                     // halves to even, so 0.125 m becomes 12 cm.
                     editor.putLong("relative_altitude_change_cm_v1", (long) Math.rint(relativeAltitude.doubleValue() * 100.0));
                  }

                  Number barometricAltitude = service.barometricAltitudeM;
                  if (barometricAltitude != null) {
                     editor.putLong("barometric_altitude_cm_v1", (long) Math.rint(barometricAltitude.doubleValue() * 100.0));
                  }

                  // apply commits in memory and writes to disk in the background, so this sensor
                  // callback does not block.
                  editor.apply();
               }
            }
         }

         return;
      default:
         if (event != null) {
            float[] values = event.values;
            if (values.length != 0) {
               // The cumulative counter is truncated to a long, and any negative value is treated
               // as 0.
               long raw = (long) event.values[0];
               if (raw < 0L) {
                  raw = 0L;
               }

               SharedPreferences prefs = service.getSharedPreferences("kto_gde", 0);
               // The day key uses the device's default time zone with US-locale digits.
               String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
               String storedDay = prefs.getString("steps_day_v1", "");
               // On the first event of a new day, or when no day is stored, the count resets to 0
               // and this raw value becomes the baseline, so steps counted before this event are
               // dropped.
               if (!(storedDay != null ? storedDay : "").equals(today)) {
                  service.stepsToday = 0;
                  prefs.edit().putString("steps_day_v1", today).putInt("steps_today_v1", 0).putLong("steps_last_raw_v1", raw).apply();
               } else {
                  boolean hasLastRaw = prefs.contains("steps_last_raw_v1");
                  long lastRaw = prefs.getLong("steps_last_raw_v1", raw);
                  long delta;
                  // A delta counts only when a baseline exists and the counter has not gone
                  // backwards; a lower value, such as a restarted counter, adds 0 and becomes the
                  // new baseline. Jumps are capped at 50000, so raw 1200 after 1000 adds 200.
                  if (hasLastRaw && raw >= lastRaw) {
                     delta = RangesKt.coerceIn(raw - lastRaw, 0L, 50000L);
                  } else {
                     delta = 0L;
                  }

                  int current = service.stepsToday;
                  if (delta > 0L) {
                     // The new total is the stored count, or the in-memory count if none is
                     // stored, plus the delta, capped at Integer.MAX_VALUE.
                     long total = prefs.getInt("steps_today_v1", current) + delta;
                     service.stepsToday = (int) (total > 2147483647L ? 2147483647L : total);
                  } else {
                     int stored = prefs.getInt("steps_today_v1", current);
                     // A negative stored count is read as 0.
                     service.stepsToday = stored >= 0 ? stored : 0;
                  }

                  // The baseline always moves to this raw value, so each counter increment is
                  // added only once.
                  prefs.edit().putString("steps_day_v1", today).putInt("steps_today_v1", service.stepsToday).putLong("steps_last_raw_v1", raw).apply();
                  Log.d("LocationTrackingService", "STEPS: today=" + service.stepsToday + " raw=" + raw + " delta=" + delta);
               }
            }
         }

         return;
      }
   }
}
