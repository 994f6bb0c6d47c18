/*
 * Stores and loads the app's records in one SQLite database through a single SQLiteOpenHelper that
 * also implements DataAccess. Each public method opens the database, hands the SQL work to a
 * per-table contract class, and maps Cursor rows into model objects. Saves are upserts: an
 * existence check picks between the contract's update and insert. Form loaders assemble a
 * VideoForm from several tables by calling this class's own merged-video, temp-video and
 * email-data lookups with the form id. Saving a form also writes its customer. Read failures are
 * logged and yield empty lists, null or built-in defaults instead of exceptions.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model2.AgentInfo;
import app.model2.Account;
import app.model2.Attachment;
import app.model2.ContactInfo;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.MessageTemplate;
import app.model2.PendingSms;
import app.model2.PictureInPictureSettings;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.time.Clock;

/**
 * The read methods below share one pattern. Each queries through a contract and reads with
 * moveToFirst, or with a moveToFirst/moveToNext loop. Any exception is caught and logged under the
 * estate_error tag, and the cursor is closed in finally if it is non-null and still open. Because
 * the catch wraps the loop, a failure midway returns the rows mapped so far. A null cursor fails
 * inside the try and leaves the method's default result.
 */
public class RealEstateDbHelper extends SQLiteOpenHelper implements DataAccess
{
    /**
     * File name that SQLiteOpenHelper opens, or creates, in the app's database directory.
     */
    public static final String DATABASE_NAME = "realestate.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a new file runs onCreate
     * and a lower stored version runs onUpgrade. Raising it to 7 would send existing installs
     * through every contract's upgrade method with oldVersion 6 and newVersion 7.
     */
    public static final int DATABASE_VERSION = 6;

    /**
     * Shared helper filled lazily by getInstance. It is public and non-final, so other code can
     * read or replace it, and the public constructor still allows additional helpers on the same
     * file.
     */
    public static RealEstateDbHelper instance;

    /**
     * Passes a null CursorFactory, so the platform's default cursors are used. The file is not
     * opened until the first getReadableDatabase or getWritableDatabase call.
     */
    public RealEstateDbHelper(Context appContext)
    {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so two threads can't both see null and each build a helper. Only the first
     * caller's Context is used; later calls get the existing helper and their argument is ignored.
     */
    public static synchronized RealEstateDbHelper getInstance(Context ctx)
    {
        if (instance == null)
            instance = new RealEstateDbHelper(ctx);

        return instance;
    }

    /**
     * Runs only when the database file is first created. It is not followed by onUpgrade, so every
     * table of the current schema has to be created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        DealerContract.createTable(db);
        MergedVideoContract.createMergedVideoTable(db);
        VideoFormContract.createTables(db);
        CustomerContract.createTable(db);

        SellerContract.createTable(db);
        TempVideoContract.createTable(db);
        EmailDataContract.createTable(db);

        MessageTemplateContract.createMessageTemplateTable(db);

        TempVoiceOverContract.createTable(db);
        BackgroundMusicSettingsContract.createTable(db);
        PictureInPictureSettingsContract.createSettingsTable(db);
        TempPipVideoContract.createTable(db);

        PendingSmsContract.createPendingSmsTable(db);
    }

    /**
     * Runs instead of onCreate when the stored version is below DATABASE_VERSION. Each contract
     * receives both numbers and decides its own steps. A table added in a new version therefore
     * needs its creation handled here as well as in onCreate, or upgraded installs won't have it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        DealerContract.upgradeTable(db, oldVersion, newVersion);
        MergedVideoContract.upgradeMergedVideoTable(db, oldVersion, newVersion);
        VideoFormContract.upgradeTables(db, oldVersion, newVersion);
        CustomerContract.upgradeTable(db, oldVersion, newVersion);

        SellerContract.onUpgrade(db, oldVersion, newVersion);
        TempVideoContract.upgradeTable(db, oldVersion, newVersion);
        EmailDataContract.upgrade(db, oldVersion, newVersion);

        MessageTemplateContract.upgradeMessageTemplateTable(db, oldVersion, newVersion);

        TempVoiceOverContract.upgradeTable(db, oldVersion, newVersion);
        BackgroundMusicSettingsContract.upgradeTable(db, oldVersion, newVersion);
        PictureInPictureSettingsContract.recreateSettingsTable(db, oldVersion, newVersion);
        TempPipVideoContract.onUpgrade(db, oldVersion, newVersion);

        PendingSmsContract.upgradePendingSmsTable(db, oldVersion, newVersion);
    }

    //*********************************
    //*** dealers *********************
    //*********************************

    @Override
    public boolean insertDealer(UserAccount dealer)
    {
        // Upsert keyed by dealer id. The existence check uses the readable handle and the write
        // uses the writable one, which SQLiteOpenHelper normally backs with the same open
        // database. A null dealer returns false before any database is opened.
        if (dealer == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (DealerContract.dealerExists(db, dealer.getId())) {
            return DealerContract.update(updatable, dealer);
        }
        else {
            return DealerContract.insert(updatable, dealer);
        }
    }

    /**
     * Returns the first row matching the id, or a fallback account when there is no row or the
     * read fails, so this method never returns null.
     */
    @Override
    public UserAccount findDealer(int id)
    {
        UserAccount dealer = null;
        Cursor c = DealerContract.queryByDealer(this.getReadableDatabase(), id);

        try {
            if (c.moveToFirst()) {
                dealer = DealerContract.fromCursor(c);
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectDealerInfo: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        // The fallback carries id 999 whatever id was requested. A caller can tell that the dealer
        // is missing only by comparing the returned id.
        if (dealer == null) {
            dealer = new UserAccount(999, "Anonymous", "", "", "Anonymous", "");
        }

        return dealer;
    }

    //*********************************
    //*** merged videos ***************
    //*********************************

    @Override
    public boolean insertCategory(MergedVideo category)
    {
        // Upsert keyed by the MergedVideo's form id, so a second save for the same form id updates
        // instead of inserting. Null input returns false.
        if (category == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (MergedVideoContract.isVideoExists(db, category.getFormId())) {
            return MergedVideoContract.updateMergedVideo(updatable, category);
        }
        else {
            return MergedVideoContract.insertMergedVideo(updatable, category);
        }
    }

    /**
     * Deletes the merged-video row for the form id and returns the contract's result; no account
     * table is involved.
     */
    @Override
    public boolean deleteAccount(String formId) {
        return MergedVideoContract.deleteMergedVideo(this.getReadableDatabase(), formId);
    }

    /**
     * Collects the rows of MergedVideoContract.queryYoutubeUploaded in cursor order. Returns an
     * empty list when nothing matches, and never null.
     */
    @Override
    public ArrayList<MergedVideo> listCategories()
    {
        ArrayList<MergedVideo> videos = new ArrayList<>();
        Cursor c = MergedVideoContract.queryYoutubeUploaded(this.getReadableDatabase());

        try
        {
            if (c.moveToFirst())
            {
                do {
                    MergedVideo video = MergedVideoContract.fromCursor(c);
                    videos.add(video);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectMergedAndUploadedVideos: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Walks video forms queried with status value 12 and loads each one's merged video through
     * findCategory. That lookup runs its own query while this cursor is still open. findCategory
     * returns a placeholder instead of null, so the file-path check is what keeps only entries
     * with a non-empty path.
     */
    @Override
    public ArrayList<MergedVideo> getCategories()
    {
        ArrayList<MergedVideo> videos = new ArrayList<>();
        Cursor c = VideoFormContract.queryByStatus(this.getReadableDatabase(), 12);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    VideoForm form = VideoFormContract.cursorToVideoForm(c);

                    // Forms with a null or empty id are skipped before any merged-video lookup.
                    if (!TextUtils.isEmpty(form.getFormId()))
                    {
                        MergedVideo video = this.findCategory(form.getFormId());

                        if ((video != null) && !TextUtils.isEmpty(video.getFilePath())) {
                            videos.add(video);
                        }
                    }
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectYoutubeNotProcessedVideos: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Keeps only rows from queryExpired whose timestamp is above zero. A video stored with
     * timestamp 0 is never returned here, even if the query matches it.
     */
    @Override
    public ArrayList<MergedVideo> getAllCategories()
    {
        ArrayList<MergedVideo> videos = new ArrayList<>();
        Cursor c = MergedVideoContract.queryExpired(this.getReadableDatabase());

        try
        {
            if (c.moveToFirst())
            {
                do {
                    MergedVideo video = MergedVideoContract.fromCursor(c);

                    if (video.getTimestamp() > 0) {
                        videos.add(video);
                    }
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectOldProcessedVideos: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Never returns null. It starts from a placeholder with the requested form id, blank strings,
     * zeros and the current Clock time, and replaces it only when a row is found. Callers must
     * inspect fields, not test for null, to tell a stored video from a missing one.
     */
    @Override
    public MergedVideo findCategory(String formId)
    {
        MergedVideo video = new MergedVideo(formId, "", "", "", 0, Clock.now(), "", "", 0, "", "");
        Cursor c = MergedVideoContract.queryByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst()) {
                video = MergedVideoContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectMergedVideo: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return video;
    }

    //*********************************
    //*** video forms *****************
    //*********************************

    @Override
    public boolean insertPhoto(VideoForm form)
    {
        // Saves the form's customer through saveForm first and ignores that result, then upserts
        // the form by form id. A customer without both names is skipped, but the form is still
        // written.
        if (form == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        ContactInfo contact = form.getCustomer();

        this.saveForm(form.getDealerId(), contact);

        if (VideoFormContract.isVideoFormExists(db, form.getFormId())) {
            return VideoFormContract.updateVideoForm(updatable, form);
        }
        else {
            return VideoFormContract.insertVideoForm(updatable, form);
        }
    }

    /**
     * Loads the dealer's first form as picked by queryDraftByDealer. After the cursor is closed,
     * it attaches the merged video, the merge-confirmed temp videos from getVehicles, and the
     * email data. Returns null when no such form exists.
     */
    @Override
    public VideoForm findPhoto(int dealerId)
    {
        VideoForm form = null;
        Cursor c = VideoFormContract.queryDraftByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst()) {
                form = VideoFormContract.cursorToVideoForm(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectUnFinishedForm: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        if (form != null)
        {
            form.setMergedVideo(this.findCategory(form.getFormId()));
            form.setTempVideos(this.getVehicles(form.getFormId()));
            form.setEmailData(this.findEmailData(form.getFormId()));
        }

        return form;
    }

    /**
     * Same assembly as findPhoto, but by form id. A null or empty id returns null without opening
     * the database. The attached merged video is never null because of findCategory's placeholder,
     * while the email data may be null.
     */
    @Override
    public VideoForm findPhotoByKey(String formId)
    {
        if (TextUtils.isEmpty(formId)) {
            return null;
        }

        VideoForm form = null;
        Cursor c = VideoFormContract.queryByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst()) {
                form = VideoFormContract.cursorToVideoForm(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectVideoForm: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        if (form != null)
        {
            form.setMergedVideo(this.findCategory(formId));
            form.setTempVideos(this.getVehicles(form.getFormId()));
            form.setEmailData(this.findEmailData(formId));
        }

        return form;
    }

    /**
     * Performs the same steps as insertPhoto: customer saved first with its result ignored, then
     * the form upserted by form id.
     */
    @Override
    public boolean savePhoto(VideoForm form)
    {
        if (form == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        ContactInfo contact = form.getCustomer();

        this.saveForm(form.getDealerId(), contact);

        if (VideoFormContract.isVideoFormExists(db, form.getFormId())) {
            return VideoFormContract.updateVideoForm(updatable, form);
        }
        else {
            return VideoFormContract.insertVideoForm(updatable, form);
        }
    }

    /**
     * Returns the form's TempVoiceOver rows in query order, or an empty list.
     */
    @Override
    public ArrayList<TempVoiceOver> getContacts(String formId)
    {
        ArrayList<TempVoiceOver> contacts = new ArrayList<>();
        Cursor c = TempVoiceOverContract.getVoiceOversByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    TempVoiceOver contact = TempVoiceOverContract.getVoiceOverFromCursor(c);
                    contacts.add(contact);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectTempVoiceOvers: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return contacts;
    }

    /**
     * Passes the list to TempVoiceOverContract.deleteVoiceOvers and returns its result; nothing is
     * inserted here.
     */
    @Override
    public boolean insertContacts(ArrayList<TempVoiceOver> contacts)
    {
        return TempVoiceOverContract.deleteVoiceOvers(this.getWritableDatabase(), contacts);
    }

    /**
     * Upsert keyed by the voice-over's own id. formId reaches the contract only on the insert
     * path.
     */
    @Override
    public boolean updateContact(TempVoiceOver contact, String formId)
    {
        if (contact == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (TempVoiceOverContract.isVoiceOverExists(db, contact.getId())) {
            return TempVoiceOverContract.updateVoiceOver(updatable, contact);
        }
        else {
            return TempVoiceOverContract.insertVoiceOver(updatable, contact, formId);
        }
    }

    /**
     * Deletes voice-overs by form id. The int overload near the end of the class deletes a
     * customer instead.
     */
    @Override
    public boolean deleteContactsFor(String formId) {
        return TempVoiceOverContract.deleteVoiceOversByFormId(this.getWritableDatabase(), formId);
    }

    /**
     * Builds each of the dealer's active forms with its merged video, merge-ready temp videos and
     * email data. Each form costs three extra queries while this cursor stays open, so 20 forms
     * mean 60 nested lookups. The null check guards only the enrichment; the form is appended
     * either way.
     */
    @Override
    public ArrayList<VideoForm> getPhotos(int dealerId)
    {
        ArrayList<VideoForm> forms = new ArrayList<>();
        Cursor c = VideoFormContract.queryActiveByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    VideoForm form = VideoFormContract.cursorToVideoForm(c);

                    if (form != null)
                    {
                        form.setMergedVideo(this.findCategory(form.getFormId()));
                        form.setTempVideos(this.getVehicles(form.getFormId()));
                        form.setEmailData(this.findEmailData(form.getFormId()));
                    }

                    forms.add(form);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectVideoFormsList: exception - " + e.getMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return forms;
    }

    /**
     * Same as getPhotos but filtered by both dealer and status id. Its log text is identical to
     * getPhotos, so log lines alone don't tell the two apart.
     */
    @Override
    public ArrayList<VideoForm> getPhotosFor(int dealerId, int statusId)
    {
        ArrayList<VideoForm> forms = new ArrayList<>();
        Cursor c = VideoFormContract.queryByDealerAndStatus(this.getReadableDatabase(), dealerId, statusId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    VideoForm form = VideoFormContract.cursorToVideoForm(c);

                    if (form != null)
                    {
                        form.setMergedVideo(this.findCategory(form.getFormId()));
                        form.setTempVideos(this.getVehicles(form.getFormId()));
                        form.setEmailData(this.findEmailData(form.getFormId()));
                    }

                    forms.add(form);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectVideoFormsList: exception - " + e.getMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return forms;
    }

    /**
     * Counts rows of the same draft query that findPhoto uses, so it is true when findPhoto would
     * find a form. A failed query leaves the count at 0 and returns false.
     */
    @Override
    public boolean hasUnfinishedForm(int dealerId)
    {
        Cursor c = VideoFormContract.queryDraftByDealer(this.getReadableDatabase(), dealerId);
        int cnt = 0;

        try
        {
            cnt = c.getCount();
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.hasUnfinishedForm: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return (cnt > 0);
    }

    /**
     * The id list goes to CustomerContract.deleteCustomers, so customer rows are targeted, not
     * video forms.
     */
    @Override
    public boolean deleteForms(ArrayList<Integer> contactsIds)
    {
        return CustomerContract.deleteCustomers(this.getWritableDatabase(), contactsIds);
    }

    /**
     * Writes the merge-confirmation flag for the form's temp videos. getVehicles and
     * getVehiclesByKey later split those videos on this flag, true and false respectively.
     */
    @Override
    public boolean setFlag(String formId, boolean toMerge)
    {
        SQLiteDatabase updatable = this.getWritableDatabase();
        return TempVideoContract.updateMergeConfirmation(updatable, formId, toMerge);
    }

    /**
     * Deletes the form's picture-in-picture rows through TempPipVideoContract; the video-form row
     * is left in place.
     */
    @Override
    public boolean deleteForm(String formId)
    {
        return TempPipVideoContract.deleteByFormId(this.getWritableDatabase(), formId);
    }

    /**
     * Deletes one seller row by id; deleteSignatures is the bulk version.
     */
    @Override
    public boolean deleteSignature(int sellerId)
    {
        return SellerContract.deleteSeller(this.getWritableDatabase(), sellerId);
    }

    //*********************************
    //*** customers *******************
    //*********************************

    @Override
    public boolean saveForm(int dealerId, ContactInfo customer)
    {
        // Customers are matched by dealer plus first and last name, not by id: a match is updated,
        // otherwise a row is inserted. A null customer or an empty first or last name returns
        // false without writing. For example, saving first name A and last name B twice for dealer
        // 3 yields one row, but the same names under dealer 4 form a separate customer.
        SQLiteDatabase updatable = this.getWritableDatabase();

        if ((customer == null) || customer.getFirstName().isEmpty() || customer.getLastName().isEmpty()) {
            return false;
        }

        ContactInfo dbCustomer = this.findForm(dealerId, customer.getFirstName(), customer.getLastName());
        if (dbCustomer != null) {
            return CustomerContract.updateCustomer(updatable, dealerId, customer);
        }
        else {
            return CustomerContract.insertCustomer(updatable, dealerId, customer);
        }
    }

    /**
     * Unlike saveForm, this matches on the customer's id and does no name validation. The customer
     * must be non-null, because its id is read immediately.
     */
    @Override
    public boolean updateForm(int dealerId, @NonNull ContactInfo customer)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (CustomerContract.customerExists(db, customer.getId())) {
            return CustomerContract.updateCustomer(updatable, dealerId, customer);
        }
        else {
            return CustomerContract.insertCustomer(updatable, dealerId, customer);
        }
    }

    /**
     * Returns the dealer's first customer matching these names, or null when none is found or the
     * read fails. saveForm relies on that null to choose insert.
     */
    @Override
    public ContactInfo findForm(int dealerId, String firstName, String lastName)
    {
        ContactInfo customer = null;
        Cursor c = CustomerContract.queryByName(this.getReadableDatabase(), dealerId, firstName, lastName);

        try
        {
            if (c.moveToFirst()) {
                customer = CustomerContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectCustomerContact: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return customer;
    }

    /**
     * Looks up one customer by dealer and customer id; null means not found or a read error. Its
     * log text matches findForm's.
     */
    @Override
    public ContactInfo findFormByIds(int dealerId, int customerId)
    {
        ContactInfo customer = null;
        Cursor c = CustomerContract.queryCustomer(this.getReadableDatabase(), dealerId, customerId);

        try
        {
            if (c.moveToFirst()) {
                customer = CustomerContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectCustomerContact: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return customer;
    }

    /**
     * Returns all of the dealer's customers in query order, or an empty list when none exist.
     */
    @Override
    public ArrayList<ContactInfo> getForms(int dealerId)
    {
        ArrayList<ContactInfo> customers = new ArrayList<>();
        Cursor c = CustomerContract.queryByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    ContactInfo customer = CustomerContract.fromCursor(c);
                    customers.add(customer);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectCustomersList: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return customers;
    }

    //*********************************
    //*** temp videos *****************
    //*********************************

    @Override
    public boolean updateVehicles(ArrayList<TempVideo> videos)
    {
        // Passes the list to TempVideoContract.deleteVideos and returns its result; nothing is
        // updated here.
        return TempVideoContract.deleteVideos(this.getWritableDatabase(), videos);
    }

    /**
     * Returns every temp video of the form regardless of its merge flag. updateVehicleFlag uses
     * this list to renumber positions.
     */
    @Override
    public ArrayList<TempVideo> getVehiclesFor(String formId)
    {
        ArrayList<TempVideo> videos = new ArrayList<>();
        Cursor c = TempVideoContract.getVideosByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    TempVideo video = TempVideoContract.getVideoFromCursor(c);
                    videos.add(video);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectTempVideos: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Returns the form's temp videos whose merge confirmation is false; this is the counterpart of
     * getVehicles.
     */
    @Override
    public ArrayList<TempVideo> getVehiclesByKey(String formId)
    {
        ArrayList<TempVideo> videos = new ArrayList<>();
        Cursor c = TempVideoContract.getVideosByMergeConfirmation(this.getReadableDatabase(), formId, false);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    TempVideo video = TempVideoContract.getVideoFromCursor(c);
                    videos.add(video);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectTempVideosNotReadyForMerge: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Returns the form's temp videos whose merge confirmation is true. The form loaders attach
     * this list, so unconfirmed clips are not part of a loaded VideoForm.
     */
    @Override
    public ArrayList<TempVideo> getVehicles(String formId)
    {
        ArrayList<TempVideo> videos = new ArrayList<>();
        Cursor c = TempVideoContract.getVideosByMergeConfirmation(this.getReadableDatabase(), formId, true);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    TempVideo video = TempVideoContract.getVideoFromCursor(c);
                    videos.add(video);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectTempVideosReadyForMerge: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }


    /**
     * Writes each TempVideo's current position through updatePlaylistPositions. Callers set the
     * new positions on the objects before calling.
     */
    @Override
    public boolean insertVehicles(ArrayList<TempVideo> videos)
    {
        SQLiteDatabase updatable = this.getWritableDatabase();
        return TempVideoContract.updatePlaylistPositions(updatable, videos);
    }

    /**
     * Upsert keyed by the temp video's id, with formId used only on insert. The position is
     * written as set on the object, and other rows are not shifted; updateVehicleFlag handles
     * shifting.
     */
    @Override
    public boolean updateVehicle(TempVideo video, String formId)
    {
        if (video == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (TempVideoContract.isVideoExists(db, video.getId())) {
            return TempVideoContract.updateVideo(updatable, video);
        }
        else {
            return TempVideoContract.insertVideo(updatable, video, formId);
        }
    }

    /**
     * Deletes the form's temp videos through TempVideoContract and returns its result.
     */
    @Override
    public boolean deleteVehiclesByKey(String formId)
    {
        return TempVideoContract.deleteVideosByFormId(this.getWritableDatabase(), formId);
    }

    //*********************************
    //*** sellers *********************
    //*********************************

    @Override
    public boolean updateTemplate(int dealerId, @NonNull AgentInfo seller)
    {
        // Upsert keyed by seller id, with dealerId passed on both paths. The seller must be
        // non-null, since its id is read before any check.
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (SellerContract.sellerExists(db, seller.getId())) {
            return SellerContract.updateSeller(updatable, dealerId, seller);
        }
        else {
            return SellerContract.insertSeller(updatable, dealerId, seller);
        }
    }

    /**
     * Bulk-deletes seller rows by an id list through SellerContract.
     */
    @Override
    public boolean deleteSignatures(ArrayList<Integer> signaturesIds)
    {
        return SellerContract.deleteSellers(this.getWritableDatabase(), signaturesIds);
    }

    /**
     * Returns the dealer's seller picked by queryDefaultByDealer, or null. If several rows match,
     * only the first is read.
     */
    @Override
    public AgentInfo findTemplate(int dealerId)
    {
        AgentInfo seller = null;
        Cursor c = SellerContract.queryDefaultByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst()) {
                seller = SellerContract.cursorToSeller(c);
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectDefaultSalesRep: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return seller;
    }

    /**
     * Returns the seller matching dealer and seller id, or null when absent or on a read error.
     */
    @Override
    public AgentInfo findTemplateByIds(int dealerId, int sellerId)
    {
        AgentInfo seller = null;
        Cursor c = SellerContract.queryById(this.getReadableDatabase(), dealerId, sellerId);

        try
        {
            if (c.moveToFirst()) {
                seller = SellerContract.cursorToSeller(c);
            }
        }
        catch (Exception e)
        {
            Log.e("estate_error", "DBHelper.selectSellerContact: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally
        {
            if ((c != null) && !c.isClosed())
            {
                c.close();
            }
        }

        return seller;
    }

    /**
     * Returns a seller matched by dealer plus first and last name; the first row wins. Its log
     * text matches findTemplateByIds.
     */
    @Override
    public AgentInfo findTemplateBy(int dealerId, String firstName, String lastName)
    {
        AgentInfo seller = null;
        Cursor c = SellerContract.queryByName(this.getReadableDatabase(), dealerId, firstName, lastName);

        try
        {
            if (c.moveToFirst()) {
                seller = SellerContract.cursorToSeller(c);
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectSellerContact: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return seller;
    }

    /**
     * Returns all of the dealer's sellers in query order, or an empty list.
     */
    @Override
    public ArrayList<AgentInfo> getTemplates(int dealerId)
    {
        ArrayList<AgentInfo> sellers = new ArrayList<>();
        Cursor c = SellerContract.queryByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    AgentInfo seller = SellerContract.cursorToSeller(c);
                    sellers.add(seller);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectSellersList: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return sellers;
    }

    //*********************************
    //*** email data ******************
    //*********************************

    @Override
    public boolean insertEmailData(EmailData emailData)
    {
        // Upsert keyed by form id, so a repeated save for the same form updates its row. Null
        // input returns false before any database is opened.
        if (emailData == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (EmailDataContract.isEmailExists(db, emailData.getFormId())) {
            return EmailDataContract.update(updatable, emailData);
        }
        else {
            return EmailDataContract.insert(updatable, emailData);
        }
    }

    /**
     * Returns the form's first email-data row, or null. The form loaders attach this result as is,
     * so a loaded form may carry null email data.
     */
    @Override
    public EmailData findEmailData(String formId)
    {
        EmailData emailData = null;
        Cursor c = EmailDataContract.queryByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst()) {
                emailData = EmailDataContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectEmailData: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return emailData;
    }

    /**
     * Deletes the form's email data and returns the contract's result.
     */
    @Override
    public boolean deleteByFormId(String formId)
    {
        SQLiteDatabase updatable = this.getWritableDatabase();
        return EmailDataContract.deleteByFormId(updatable, formId);
    }

    //*********************************
    //*** message templates ***********
    //*********************************

    @Override
    public boolean saveSetting(int dealerId, MessageTemplate messageTemplate)
    {
        // Existence is checked with the dealer and the whole template object, so
        // MessageTemplateContract.isTemplateExists decides which fields define a match. A match is
        // updated, otherwise a template is inserted.
        if (messageTemplate == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (MessageTemplateContract.isTemplateExists(db, dealerId, messageTemplate)) {
            return MessageTemplateContract.updateTemplate(updatable, dealerId, messageTemplate);
        }
        else {
            return MessageTemplateContract.insertTemplate(updatable, dealerId, messageTemplate);
        }
    }

    /**
     * Returns the first template for this dealer, type id and source id, or null when none is
     * stored or the read fails.
     */
    @Override
    public MessageTemplate getSetting(int dealerId, int typeId, int sourceId)
    {
        MessageTemplate messageTemplate = null;
        Cursor c = MessageTemplateContract.queryTemplates(this.getReadableDatabase(), dealerId, typeId, sourceId);

        try
        {
            if (c.moveToFirst()) {
                messageTemplate = MessageTemplateContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectMessageTemplate: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return messageTemplate;
    }

    // *** audio ***

    @Override
    public Account findAccount(int dealerId)
    {
        // Returns the dealer's background-music settings. When no row exists it falls back to a
        // new Account built with this dealer id and the values false, 1, false and 5. The fallback
        // is not saved, so until updateAccount stores one, each call builds a fresh object.
        Account settings = null;
        Cursor c = BackgroundMusicSettingsContract.queryByDealer(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst()) {
                settings = BackgroundMusicSettingsContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectBackgroundMusicSettings: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        if (settings == null) {
            settings = new Account(dealerId, false, 1, false, 5);
        }

        return settings;
    }

    /**
     * Upsert keyed by the settings' dealer id. Storing the object from findAccount's fallback
     * creates the dealer's first row.
     */
    @Override
    public boolean updateAccount(Account settings)
    {
        if (settings == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (BackgroundMusicSettingsContract.exists(db, settings.getDealerId())) {
            return BackgroundMusicSettingsContract.update(updatable, settings);
        }
        else {
            return BackgroundMusicSettingsContract.insert(updatable, settings);
        }
    }

    // *** picture in picture ***

    @Override
    public PictureInPictureSettings findSignature(int dealerId)
    {
        // Returns the dealer's picture-in-picture settings, or an unsaved default built with this
        // dealer id, true and 0 when no row exists or the read fails.
        PictureInPictureSettings settings = null;
        Cursor c = PictureInPictureSettingsContract.querySettings(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst()) {
                settings = PictureInPictureSettingsContract.fromCursor(c);
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectPictureInPictureSettings: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        if (settings == null) {
            settings = new PictureInPictureSettings(dealerId, true, 0);
        }

        return settings;
    }

    /**
     * Upsert keyed by dealer id. Passing findSignature's default stores it as the dealer's first
     * settings row.
     */
    @Override
    public boolean updateSignature(PictureInPictureSettings settings)
    {
        if (settings == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (PictureInPictureSettingsContract.isSettingsExists(db, settings.getDealerId())) {
            return PictureInPictureSettingsContract.updateSettings(updatable, settings);
        }
        else {
            return PictureInPictureSettingsContract.insertSettings(updatable, settings);
        }
    }

    /**
     * Passes the list to TempPipVideoContract.deleteAll and returns its result; no rows are
     * inserted here.
     */
    @Override
    public boolean insertAttachments(ArrayList<Attachment> videos) {
        return TempPipVideoContract.deleteAll(this.getWritableDatabase(), videos);
    }

    /**
     * The video-form row is deleted first. Only if that delete reports success are the form's
     * merged video, temp videos and email data removed. The return value reflects the form delete
     * alone, and the follow-up results are ignored. An empty id or a missing form returns false
     * and leaves every table as it was. Voice-over, picture-in-picture and customer rows are not
     * touched here.
     */
    @Override
    public boolean deleteAttachments(String formId)
    {
        if (TextUtils.isEmpty(formId)) {
            return false;
        }

        SQLiteDatabase sdb = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        boolean result = false;

        if (VideoFormContract.isVideoFormExists(sdb, formId)) {
            result = VideoFormContract.deleteVideoForm(updatable, formId);
        }

        // once the form is gone, remove its merged video, temp videos and email data
        if (result)
        {
            // The check runs first so the merged-video delete is issued only when such a row
            // exists for the form.
            if (MergedVideoContract.isVideoExists(sdb, formId)) {
                MergedVideoContract.deleteMergedVideo(updatable, formId);
            }

            TempVideoContract.deleteVideosByFormId(sdb, formId);
            EmailDataContract.deleteByFormId(sdb, formId);
        }

        return result;
    }

    /**
     * Upsert keyed by the attachment's id; formId is used only when a new picture-in-picture row
     * is inserted.
     */
    @Override
    public boolean updateAttachment(Attachment video, String formId)
    {
        if (video == null) {
            return false;
        }

        SQLiteDatabase sdb = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (TempPipVideoContract.exists(sdb, video.getId())) {
            return TempPipVideoContract.updatePipVideo(updatable, video);
        }
        else {
            return TempPipVideoContract.insertPipVideo(updatable, video, formId);
        }
    }

    /**
     * Returns the form's picture-in-picture rows in query order, or an empty list.
     */
    @Override
    public ArrayList<Attachment> getAttachments(String formId)
    {
        ArrayList<Attachment> videos = new ArrayList<>();
        Cursor c = TempPipVideoContract.queryByFormId(this.getReadableDatabase(), formId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    Attachment video = TempPipVideoContract.cursorToPipVideo(c);
                    videos.add(video);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e){
            Log.e("estate_error", "DBHelper.selectPipVideosList: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return videos;
    }

    /**
     * Saves a temp video and, when forced, places it first. Every stored video of the form,
     * whatever its merge flag, moves one position down before the incoming video is written at 0.
     * For example, stored positions 0, 1, 2 become 1, 2, 3 and the new video takes 0. Without
     * forced, the video keeps its own position and no other row changes.
     */
    @Override
    public boolean updateVehicleFlag(TempVideo video, boolean forced, String formId)
    {
        if (video == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        // shift the existing videos one place down and put the new one first
        if (forced)
        {
            // The list is read before the incoming video is written, so a new video is not
            // shifted. An already-stored one is shifted and then set to 0 by the upsert below.
            ArrayList<TempVideo> videos = this.getVehiclesFor(formId);

            for (TempVideo tempVideo : videos) {
                tempVideo.setPosition((tempVideo.getPosition() + 1));
            }

            // Persisting the shifted positions before the upsert frees position 0 for the incoming
            // video.
            this.insertVehicles(videos);
            video.setPosition(0);
        }

        if (TempVideoContract.isVideoExists(db, video.getId())) {
            return TempVideoContract.updateVideo(updatable, video);
        }
        else {
            return TempVideoContract.insertVideo(updatable, video, formId);
        }

    }

    //*********************************
    //*** pending sms *****************
    //*********************************

    @Override
    public boolean deleteInspections(String videoFormId)
    {
        // Deletes the pending-SMS entry for the video-form id through PendingSmsContract.
        return PendingSmsContract.deletePendingSms(this.getWritableDatabase(), videoFormId);
    }

    /**
     * Returns all of the dealer's pending SMS entries in query order, or an empty list.
     */
    @Override
    public ArrayList<PendingSms> getInspections(int dealerId)
    {
        ArrayList<PendingSms> pendingSms = new ArrayList<>();
        Cursor c = PendingSmsContract.queryByDealerId(this.getReadableDatabase(), dealerId);

        try
        {
            if (c.moveToFirst())
            {
                do {
                    PendingSms sms = PendingSmsContract.fromCursor(c);
                    pendingSms.add(sms);
                }
                while (c.moveToNext());
            }
        }
        catch (Exception e) {
            Log.e("estate_error", "DBHelper.selectPendingSmsList: EXCEPTION - " + e.getLocalizedMessage(), e);
        }
        finally {
            if ((c != null) && !c.isClosed()) {
                c.close();
            }
        }

        return pendingSms;
    }

    /**
     * Insert-only: if an entry with the same id exists, it returns true without writing, so
     * changed fields on a repeated entry are not saved.
     */
    @Override
    public boolean insertInspection(PendingSms pendingSms)
    {
        if (pendingSms == null) {
            return false;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteDatabase updatable = this.getWritableDatabase();

        if (PendingSmsContract.isEntryExists(db, pendingSms.getId())) {
            return true;
        }
        else {
            return PendingSmsContract.insertPendingSms(updatable, pendingSms);
        }
    }

    /**
     * This overload takes an int and deletes one customer by id, while deleteContactsFor(String)
     * deletes voice-overs by form id. Java picks the overload from the argument's static type, so
     * passing a form id held in an int variable would target the customer table.
     */
    @Override
    public boolean deleteContactsFor(int customerId)
    {
        return CustomerContract.deleteCustomer(this.getWritableDatabase(), customerId);
    }
}
