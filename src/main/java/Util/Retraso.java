package Util;

import javax.swing.Timer;

/**
 * Runs a task once after a pause, restarting the pause on each new call: while the user keeps
 * typing, only the last search runs, delay milliseconds after the last key. The task runs on the
 * Swing event thread.
 */
public class Retraso {

    private Timer timer;

    public synchronized void ejecutarConRetraso(Runnable tarea, long retraso) {
        // Stopping the previous timer drops its pending task, so only the task from the latest
        // call runs.
        if (timer != null) {
            timer.stop();
        }
        timer = new Timer((int) retraso, e -> tarea.run());
        timer.setRepeats(false);
        timer.start();
    }
}
