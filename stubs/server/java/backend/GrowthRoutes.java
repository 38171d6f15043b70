// Part of the stand-in backend (see StandInServer): the paths of the growth screens.
package backend;

final class GrowthRoutes {

    private GrowthRoutes() {
    }

    static void register(StandInServer server) {
    }
}
