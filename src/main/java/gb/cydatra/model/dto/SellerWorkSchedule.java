/*
 * Folds a list of routes into seven day flags, one for each day of the week.
 */
package gb.cydatra.model.dto;

import gb.cydatra.model.database.dbo.Route;

import java.util.List;

public class SellerWorkSchedule {

    private boolean monday;

    private boolean tuesday;

    private boolean wednesday;

    private boolean thursday;

    private boolean friday;

    private boolean saturday;

    private boolean sunday;


    /**
     * Day numbers 1 to 7 map to Monday through Sunday. Any other number is ignored, and a repeated
     * day simply sets the same flag again. For example, routes on days 1, 1 and 5 leave only
     * monday and friday true. A null list throws NullPointerException at the loop.
     */
    public SellerWorkSchedule(List<Route> routeList) {
        for (Route route : routeList) {
            switch (route.getDayOfWeek()) {
                case 1:
                    monday = true;
                    break;
                case 2:
                    tuesday = true;
                    break;
                case 3:
                    wednesday = true;
                    break;
                case 4:
                    thursday = true;
                    break;
                case 5:
                    friday = true;
                    break;
                case 6:
                    saturday = true;
                    break;
                case 7:
                    sunday = true;
                    break;
            }
        }
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }
}
