package app.monitor;

// Options of the ANR monitor whose tracker SwitchRunnable kind 28 resets.
public class MonitorOptions {
}
