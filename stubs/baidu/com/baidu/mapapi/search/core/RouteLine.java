// Stand-in for the Baidu Map SDK (not served by any registry): one planned route, from its start
// to its end point, with its length in metres and its time in seconds.
package com.baidu.mapapi.search.core;

public abstract class RouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    protected RouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** 路线长度（米） */
    public int getDistance() {
        return distance;
    }

    /** 预计用时（秒） */
    public int getDuration() {
        return duration;
    }
}
