/*
 * Fills text templates by replacing "@name" placeholders with data from a VideoForm's agent,
 * contact, property and merged video. The agent variant also uses a dealer looked up through
 * RealEstateDbHelper. Each fill method first turns every missing object or value into an empty
 * string, then substitutes the placeholders, then strips labels or phrases whose value came out
 * empty, so no bare "Bedrooms:" or " at ," is left behind. fillAgentTemplate removes labels after
 * substitution, while fillSimpleTemplate matches whole "label: @placeholder" phrases before
 * substituting, so each expects its own template wording. Both end by collapsing double spaces,
 * and the agent variant also passes the agent phone through formatPhone.
 */
package app.estate.video;

import android.content.Context;
import android.text.TextUtils;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.UserAccount;
import app.model2.VideoForm;

public class TemplateFiller
{
    /**
     * Matches a phone already split by dashes into groups of three, three and one to four digits,
     * such as "555-123-4567"; formatPhone leaves such input as it is.
     */
    public static final String PHONE_PATTERN = "^(\\d{3})-(\\d{3})-(\\d{1,4})$";

    /**
     * Returns data unchanged when videoForm is null; otherwise data must not be null. Placeholder
     * names are passed to replaceAll as regex patterns and the values as replacement strings, in
     * which '$' and '\' have special meaning.
     */
    public static String fillAgentTemplate(Context context, VideoForm videoForm, String data)
    {
        if(videoForm == null)
            return data;

        RealEstateDbHelper realEstateDbHelper = RealEstateDbHelper.getInstance(context);

        AgentInfo agentInfo = videoForm.getAgentInfo();
        ContactInfo contactInfo = videoForm.getContactInfo();
        MergedVideo mergedVideo = videoForm.getMergedVideo();
        // The dealer comes from the database by the form's dealer id rather than from the form
        // itself; when none is found, @dealerName becomes empty.
        UserAccount dealer = realEstateDbHelper.findDealer(videoForm.getDealerId());

        String agentPhoto, agentFirstName, agentLastName,
                agentPhone, agentEmail, agentCity, agentState, dealerName,
                customerFirstName, customerLastName, videoLink, videoThumbnail,
                agentWebsite, city, propertyType, yearBuilt, houseSize, lotSize, beds, baths, propertyDescription,
                broker, brokerLicenseNumber, mls, cities, address, state;

        PropertyInfo propertyInfo = videoForm.getPropertyInfo();

        if(propertyInfo != null)
        {
            address = propertyInfo.getAddress();
            city = propertyInfo.getCity();
            state = propertyInfo.getState();
        } else
        {
            address = "";
            city = "";
            state = "";
        }

        if(agentInfo != null)
            agentPhoto = agentInfo.getPhotoUrl();
        else
            agentPhoto = "";

        // A missing or empty photo URL falls back to a fixed default image, so @agentPhoto is
        // never filled with an empty string.
        if(TextUtils.isEmpty(agentPhoto))
            agentPhoto = "http://www.videohost.example/images/realestate/1492448287_1B1F22323F2446729EBAD21365A00333.jpg";

        if(agentInfo != null)
            agentFirstName = agentInfo.getFirstName();
        else
            agentFirstName = "";

        if(agentInfo != null)
            agentLastName = agentInfo.getLastName();
        else
            agentLastName = "";

        if(agentInfo != null)
            agentPhone = agentInfo.getPhone();
        else
            agentPhone = "";

        if(agentInfo != null)
            agentEmail = agentInfo.getEmail();
        else
            agentEmail = "";

        if(agentInfo != null)
            agentCity = agentInfo.getCity();
        else
            agentCity = "";

        if(agentInfo != null)
            agentState = agentInfo.getState();
        else
            agentState = "";

        if(agentInfo != null)
            agentInfo.getAddress();

        if(agentInfo != null)
            agentWebsite = agentInfo.getWebsite();
        else
            agentWebsite = "";

        if(dealer != null)
            dealerName = dealer.getName();
        else
            dealerName = "";

        if(contactInfo != null)
            customerFirstName = contactInfo.getFirstName();
        else
            customerFirstName = "";

        if(contactInfo != null)
            customerLastName = contactInfo.getLastName();
        else
            customerLastName = "";

        if(mergedVideo != null)
            videoLink = mergedVideo.getLink();
        else
            videoLink = "";

        if(mergedVideo != null)
            videoThumbnail = mergedVideo.getThumbnailUrl();
        else
            videoThumbnail = "";

        if(agentInfo != null)
            broker = agentInfo.getBroker();
        else
            broker = "";

        // The license number is taken only when hasLicenseNumber() reports one; otherwise it stays
        // empty and its "Broker License Number:" label is removed further down.
        if(agentInfo != null && agentInfo.hasLicenseNumber())
            brokerLicenseNumber = agentInfo.getLicenseNumber();
        else
            brokerLicenseNumber = "";

        // Beds and baths have no "> 0" check, so a count of 0 is still written out, while square
        // feet, lot size and year built of 0 or less count as missing.
        if(propertyInfo != null)
            beds = String.valueOf(propertyInfo.getBeds());
        else
            beds = "";

        if(propertyInfo != null)
            baths = String.valueOf(propertyInfo.getBaths());
        else
            baths = "";

        if(propertyInfo != null && propertyInfo.getSquareFeet() > 0)
            houseSize = String.valueOf(propertyInfo.getSquareFeet());
        else
            houseSize = "";

        if(propertyInfo != null)
            propertyType = propertyInfo.getPropertyType();
        else
            propertyType = "";

        if(propertyInfo != null && propertyInfo.getLotSize() > 0)
            lotSize = String.valueOf(propertyInfo.getLotSize());
        else
            lotSize = "";

        if(propertyInfo != null)
            propertyDescription = propertyInfo.getDescription();
        else
            propertyDescription = "";

        // Apostrophes become backticks and every '$' is escaped and gets a space after it, so
        // "$500" comes out as "$ 500" once the text is used as a replacement.
        propertyDescription = propertyDescription
                .replaceAll("'", "`")
                .replaceAll("\\$", "\\\\\\$ ");

        if(propertyInfo != null && propertyInfo.getYearBuilt() > 0)
            yearBuilt = String.valueOf(propertyInfo.getYearBuilt());
        else
            yearBuilt = "";

        if(propertyInfo != null)
            mls = propertyInfo.getMls();
        else
            mls = "";

        cities = propertyInfo != null ? propertyInfo.getCities() : "";

        data = data.replaceAll("@agentPhoto", agentPhoto)
                .replaceAll("@agentFirstName", agentFirstName)
                .replaceAll("@agentLastName", agentLastName);

        // Formatting runs only on non-empty text, because formatPhone calls matches on its
        // argument and would fail on null.
        if(!TextUtils.isEmpty(agentPhone))
            agentPhone = formatPhone(agentPhone);

        // The dealer and customer names go in with replace, so their text is inserted literally,
        // whereas values passed to replaceAll treat '$' and '\' specially.
        data = data.replaceAll("@agentPhone", agentPhone)
                .replaceAll("@agentEmail", agentEmail)
                .replaceAll("@agentCity", agentCity)
                .replaceAll("@agentState", agentState)
                .replace("@dealerName", dealerName)
                .replace("@customerFirstName", customerFirstName)
                .replace("@customerLastName", customerLastName);

        // When the video has no link, the "@link" placeholder is left in the text as is.
        if(!TextUtils.isEmpty(videoLink))
            data = data.replaceAll("@link", videoLink);

        // @cities must be replaced before @city: "@city" is a prefix of "@cities", so the reverse
        // order would turn "@cities" into the city name followed by "ies".
        data = data.replaceAll("@videoThumb", videoThumbnail)
                .replaceAll("@agentWebSite", agentWebsite)
                .replaceAll("@broker", broker)
                .replaceAll("@cities", cities)
                .replaceAll("@city", city)
                .replaceAll("@propertyType", propertyType)
                .replaceAll("@yearBuilt", yearBuilt)
                .replaceAll("@houseSize", houseSize)
                .replaceAll("@lotSize", lotSize)
                .replaceAll("@beds", beds)
                .replaceAll("@baths", baths)
                .replaceAll("@propertyDescription", propertyDescription)
                .replaceAll("@mls", mls);

        // Labels are removed after substitution. With an empty broker, "\nBroker: @broker" has
        // already become "\nBroker: ", and dropping "\nBroker:" leaves only a space. Each trim
        // strips whitespace from both ends of the whole text, not just from the removed line.
        if(TextUtils.isEmpty(broker))
            data = data.replaceAll("\\nBroker:", "").trim();

        data = data.replaceAll("@agentLicenseNumber", brokerLicenseNumber);

        if(TextUtils.isEmpty(brokerLicenseNumber))
            data = data.replaceAll("\\nBroker License Number:", "").trim();

        // An empty email drops both the "Email:" and "Broker email:" labels; the phone and website
        // blocks below do the same for their own labels.
        if(TextUtils.isEmpty(agentEmail))
            data = data.replaceAll("\\nEmail:", "")
                    .trim()
                    .replaceAll("\\nBroker email:", "")
                    .trim();

        if(TextUtils.isEmpty(agentPhone))
            data = data.replaceAll("\\nPhone:", "")
                    .trim()
                    .replaceAll("\\nBroker Phone:", "")
                    .trim();

        if(TextUtils.isEmpty(agentWebsite))
            data = data.replaceAll("\\nWebsite:", "")
                    .trim();

        // The longest pattern goes first. With no address, " at @address," is removed whole, then
        // " @address,", then any bare placeholder, so "Listed at @address, Springfield" becomes
        // "Listed Springfield" instead of leaving " at ,".
        if(!TextUtils.isEmpty(address))
            data = data.replaceAll("@address", address);
        else
            data = data
                    .replaceAll(" at @address,", "")
                    .trim()
                    .replaceAll(" @address,", "")
                    .trim()
                    .replaceAll("@address", "")
                    .trim();

        // As with the address, "@state," is tried before "@state" so that a following comma goes
        // with the placeholder.
        if(!TextUtils.isEmpty(state))
            data = data.replaceAll("@state", state);
        else
            data = data
                    .replaceAll("@state,", "")
                    .trim()
                    .replaceAll("@state", "")
                    .trim();

        if(TextUtils.isEmpty(propertyType))
            data = data.replaceAll("\\nProperty Type:", "").trim();

        if(TextUtils.isEmpty(yearBuilt))
            data = data.replaceAll("\\nYear Built:", "").trim();

        // @houseSize was already replaced by an empty string above, so a phrase such as
        // "@houseSize Sqft/Sqm" has become " Sqft/Sqm"; this removes that unit text along with the
        // label.
        if(TextUtils.isEmpty(houseSize))
            data = data.replaceAll("\\nApprox Sq.ft/Sqm:", "")
                    .trim()
                    .replaceAll(" Sqft/Sqm", "")
                    .trim();

        if(TextUtils.isEmpty(lotSize))
            data = data.replaceAll("\\nLot Size:", "").trim();

        if(TextUtils.isEmpty(beds))
            data = data.replaceAll("\\nBedrooms:", "")
                    .trim()
                    .replaceAll(" Bed", "")
                    .trim();

        if(TextUtils.isEmpty(baths))
            data = data.replaceAll("\\nBathrooms:", "")
                    .trim()
                    .replaceAll(" Bath", "")
                    .trim();

        if(TextUtils.isEmpty(propertyDescription))
            data = data.replaceAll("\\nProperty Description:", "").trim();

        // This is a single pass over non-overlapping pairs. Two spaces become one, but three or
        // four become two, so long gaps left by removals are only partly closed.
        data = data.replaceAll("  ", " ");

        return data;
    }

    public static String fillSimpleTemplate(Context context, VideoForm videoForm, String data)
    {
        PropertyInfo propertyInfo = videoForm.getPropertyInfo();
        AgentInfo agentInfo = videoForm.getAgentInfo();
        ContactInfo contactInfo = videoForm.getContactInfo();
        MergedVideo mergedVideo = videoForm.getMergedVideo();

        String address, city, state,
                agentFirstName, agentLastName, agentPhone, agentWebsite, agentEmail, agentLicenseNumber, agentBroker,
                mls, propertyType, houseSize, lotSize, beds, baths, yearBuilt, propertyDescription,
                videoLink;

        if(propertyInfo != null)
        {
            address = propertyInfo.getAddress();
            city = propertyInfo.getCity();
            state = propertyInfo.getState();
        } else
        {
            address = "";
            city = "";
            state = "";
        }

        if(agentInfo != null)
            agentFirstName = agentInfo.getFirstName();
        else
            agentFirstName = "";

        if(agentInfo != null)
            agentLastName = agentInfo.getLastName();
        else
            agentLastName = "";

        if(agentInfo != null)
            agentPhone = agentInfo.getPhone();
        else
            agentPhone = "";

        if(agentInfo != null)
            agentWebsite = agentInfo.getWebsite();
        else
            agentWebsite = "";

        if(agentInfo != null)
            agentEmail = agentInfo.getEmail();
        else
            agentEmail = "";

        if(agentInfo != null)
            agentLicenseNumber = agentInfo.getLicenseNumber();
        else
            agentLicenseNumber = "";

        if(agentInfo != null)
            agentBroker = agentInfo.getBroker();
        else
            agentBroker = "";

        if(propertyInfo != null)
            mls = propertyInfo.getMls();
        else
            mls = "";

        if(propertyInfo != null)
            propertyType = propertyInfo.getPropertyType();
        else
            propertyType = "";

        if(propertyInfo != null && propertyInfo.getSquareFeet() > 0)
            houseSize = String.valueOf(propertyInfo.getSquareFeet());
        else
            houseSize = "";

        if(propertyInfo != null && propertyInfo.getLotSize() > 0)
            lotSize = String.valueOf(propertyInfo.getLotSize());
        else
            lotSize = "";

        if(propertyInfo != null)
            beds = String.valueOf(propertyInfo.getBeds());
        else
            beds = "";

        if(propertyInfo != null)
            baths = String.valueOf(propertyInfo.getBaths());
        else
            baths = "";

        if(propertyInfo != null && propertyInfo.getYearBuilt() > 0)
            yearBuilt = String.valueOf(propertyInfo.getYearBuilt());
        else
            yearBuilt = "";

        if(propertyInfo != null)
            propertyDescription = propertyInfo.getDescription();
        else
            propertyDescription = "";

        // The description is escaped the same way as in fillAgentTemplate, because it too is
        // handed to replaceAll as a replacement string.
        propertyDescription = propertyDescription
                .replaceAll("'", "`")
                .replaceAll("\\$", "\\\\\\$ ");

        if(mergedVideo != null)
            videoLink = mergedVideo.getLink();
        else
            videoLink = "";

        // @cities is replaced here, before the @city step in the address block, for the same
        // prefix reason as in fillAgentTemplate. Customer names go in through replace and are
        // inserted literally.
        data = data.replaceAll("@agentFirstName", agentFirstName)
                .replaceAll("@agentLastName", agentLastName)
                .replaceAll("@cities", propertyInfo != null ? propertyInfo.getCities() : "")
                .replace("@customerFirstName", contactInfo != null ? contactInfo.getFirstName() : "")
                .replace("@customerLastName", contactInfo != null ? contactInfo.getLastName() : "");

        // With no spouse name, " and @customerSpouseName" is cut out, so "Dear John and
        // @customerSpouseName" reads "Dear John".
        String spouseName = contactInfo != null ? contactInfo.getSpouseName() : "";

        if(!TextUtils.isEmpty(spouseName))
            data = data.replaceAll("@customerSpouseName", spouseName);
        else
            data = data.replaceAll(" and @customerSpouseName", "");

        // An empty MLS removes the label together with its placeholder, so "MLS#: @mls" disappears
        // entirely rather than leaving "MLS#: ".
        if(TextUtils.isEmpty(mls))
            data = data.replaceAll("MLS#: @mls", "");
        else
            data = data.replaceAll("@mls", mls);

        // With no phone, both the inline " Tel:" phrase and the "Broker Phone:" line are removed.
        // Nothing here passes the phone through formatPhone, so it appears exactly as stored.
        if(TextUtils.isEmpty(agentPhone))
            data = data
                    .replaceAll(" Tel: @agentPhone", "")
                    .replaceAll("\\nBroker Phone: @agentPhone", "");
        else
            data = data.replaceAll("@agentPhone", agentPhone);

        if(TextUtils.isEmpty(agentWebsite))
            data = data
                    .replaceAll("\\nMore info at: @agentWebsite", "")
                    .replaceAll("\\nBroker Website: @agentWebsite", "");
        else
            data = data.replaceAll("@agentWebsite", agentWebsite);

        // Address, city and state each remove the "placeholder," form first, so a following comma
        // is not left behind, and only then any bare placeholder.
        if(TextUtils.isEmpty(address))
            data = data
                    .replaceAll("@address,", "")
                    .replaceAll("@address", "");
        else
            data = data.replaceAll("@address", address);

        if(TextUtils.isEmpty(city))
            data = data
                    .replaceAll("@city,", "")
                    .replaceAll("@city", "");
        else
            data = data.replaceAll("@city", city);

        if(TextUtils.isEmpty(state))
            data = data
                    .replaceAll("@state,", "")
                    .replaceAll("@state", "");
        else
            data = data.replaceAll("@state", state);

        // The placeholders are gone by this point, so the lead-in " located at " and the
        // "Address:" label are dropped only when all three parts are empty. If any part has a
        // value, they stay.
        if(TextUtils.isEmpty(address) && TextUtils.isEmpty(city) && TextUtils.isEmpty(state))
            data = data
                    .replaceAll(" located at ", "")
                    .replaceAll("\\nAddress:", "");

        if(TextUtils.isEmpty(propertyType))
            data = data.replaceAll("\\nProperty Type: @propertyType", "");
        else
            data = data.replaceAll("@propertyType", propertyType);

        // With no size, both a labelled line and an inline "@houseSize Sqft/Sqm" phrase are
        // removed; beds and baths below follow the same two-form pattern.
        if(TextUtils.isEmpty(houseSize))
            data = data
                    .replaceAll("\\nSquare Feet / Square Meters: @houseSize", "")
                    .replaceAll("@houseSize Sqft/Sqm", "");
        else
            data = data.replaceAll("@houseSize", houseSize);

        if(TextUtils.isEmpty(lotSize))
            data = data.replaceAll("\\nLot Size: @lotSize", "");
        else
            data = data.replaceAll("@lotSize", lotSize);

        if(TextUtils.isEmpty(beds))
            data = data
                    .replaceAll("\\nBedrooms: @beds", "")
                    .replaceAll("@beds Bed", "");
        else
            data = data.replaceAll("@beds", beds);

        if(TextUtils.isEmpty(baths))
            data = data
                    .replaceAll("\\nBathrooms: @baths", "")
                    .replaceAll("@baths Bath", "");
        else
            data = data.replaceAll("@baths", baths);

        if(TextUtils.isEmpty(yearBuilt))
            data = data.replaceAll("\\nYear Built: @yearBuilt", "");
        else
            data = data.replaceAll("@yearBuilt", yearBuilt);

        if(TextUtils.isEmpty(propertyDescription))
            data = data.replaceAll("\\nProperty Description: @propertyDescription", "");
        else
            data = data.replaceAll("@propertyDescription", propertyDescription);

        // "at @broker" has no leading space, so removing it leaves the space before it; the
        // double-space pass at the end may then merge that space with a neighbouring one.
        if(TextUtils.isEmpty(agentBroker))
            data = data
                    .replaceAll("\\nBroker: @broker", "")
                    .replaceAll("at @broker", "");
        else
            data = data.replaceAll("@broker", agentBroker);

        if(TextUtils.isEmpty(agentEmail))
            data = data.replaceAll("\\nBroker Email: @agentEmail", "");
        else
            data = data.replaceAll("@agentEmail", agentEmail);

        if(TextUtils.isEmpty(agentLicenseNumber))
            data = data.replaceAll("\\nBroker License Number: @agentLicenseNumber", "");
        else
            data = data.replaceAll("@agentLicenseNumber", agentLicenseNumber);

        // @link is always substituted here, and becomes empty when there is no merged video.
        data = data.replaceAll("@link", videoLink);
        data = data.replaceAll("  ", " ");
        return data;
    }

    /**
     * phone must not be null. Text that does not match PHONE_PATTERN is not checked for digits or
     * length. Dashes go after the third and sixth characters, e.g. "5551234567" becomes
     * "555-123-4567".
     */
    public static String formatPhone(String phone)
    {
        if(!phone.matches(PHONE_PATTERN))
        {
            // Splitting on the empty pattern gives one string per character. Characters after the
            // sixth are appended with no more dashes, so "15551234567" becomes "155-512-34567".
            String[] arr = phone.split("");
            StringBuilder sb = new StringBuilder();

            for(int i = 0; i < arr.length; i++)
            {
                sb.append(arr[i]);

                if(i == 2 || i == 5)
                    sb.append("-");
            }

            phone = sb.toString();
        }

        return phone;
    }
}
