/*
 * Holds a single message string fixed at construction, which subclasses pass up through super.
 */
package gb.cydatra.model.dto;

public class BaseDTO {

    public BaseDTO(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    private final String serverMessage;

    public String getServerMessage() {
        return serverMessage;
    }
}
