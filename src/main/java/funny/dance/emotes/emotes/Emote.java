package funny.dance.emotes.emotes;

/**
 * One grid entry: the emote's display name, its video link and its tile image URL.
 */
public class Emote {
    private final String name;
    private final String link;
    private final String image;

    public Emote(String name, String link, String image) {
        this.name = name;
        this.link = link;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
