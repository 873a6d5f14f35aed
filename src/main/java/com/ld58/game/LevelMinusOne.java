/*
 * Runs one game level as a libGDX Screen: the constructor loads the audio and creates empty item
 * arrays and level props, and render then moves through phases frame by frame. The phases are the
 * pause menu while Global_2.IsPaused is set, a staged loading sequence paced by delayTimer, a
 * timed intro message, and finally the level, where everything is drawn and then the collision
 * checks run. The collision checks change the item arrays, the static Player.score and
 * Player.health, and the Global_2 stockpiles, and the next frame draws and scores from those. The
 * level ends in one of three ways: bread carried into the portal goes to Store, player death goes
 * to LoseScreen, and Q builds a fresh LevelMinusOne. Each of these disposes this screen before
 * switching.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.Explosion;
import effects.FireParticle;
import effects.Fireworks;
import effects.School;
import effects.Torch;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;
import entities.Student;

import java.util.Iterator;

import levelElements.Bread;
import levelElements.Cafeteria;
import levelElements.Halo;
import levelElements.Exit;

import u.UsefulMethods;

import syrinex.Amethyst;
import syrinex.AmethystHUD;
import syrinex.Copper;
import syrinex.CopperHUD;
import syrinex.Diamond;
import syrinex.DiamondHUD;
import syrinex.Food;
import syrinex.Gold;
import syrinex.GoldHUD;
import syrinex.Platinum;
import syrinex.PlatinumHUD;
import syrinex.Ruby;
import syrinex.RubyHUD;
import syrinex.Sapphire;
import syrinex.SapphireHUD;
import syrinex.Silver;
import syrinex.SilverHUD;
import syrinex.Topaz;
import syrinex.TopazHUD;
import syrinex.UnearthAmethyst;
import syrinex.UnearthCopper;
import syrinex.UnearthDiamond;
import syrinex.UnearthGold;
import syrinex.UnearthPlatinum;
import syrinex.UnearthRubies;
import syrinex.UnearthSapphire;
import syrinex.UnearthSilver;
import syrinex.UnearthTopaz;

public class LevelMinusOne implements Screen {
	/**
	 * Shared game object that supplies the sprite batch and font every branch of render draws
	 * with, and whose setScreen ends this level.
	 */
	final rcr game;
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;
	int currentFrame = 1;
	int MAX_FRAMES = 5;
	/**
	 * World size in world units: it sizes the viewport and bounds random spawn positions, and the
	 * HUD text on the right and top is anchored to it.
	 */
	public int sw = 1920;
	public int sh = 1010;
	private Array<EvilShip> evilShips;
	private PausePerson pp;
	private Sound enter;
	private Sound enter2;
	private Sound death;
	/**
	 * Frames left in the dying countdown; it only counts down while Player.health is at or below
	 * zero.
	 */
	private int isDeadTimer = 40;
	private boolean isEverythingLoaded;
	private String whatIsLoading = "";
	/**
	 * Frames to wait before the next loading stage may run; each stage sets it to DTSpd, and
	 * render decrements it once per loading frame.
	 */
	private int delayTimer;
	private int DTSpd = 2;
	private boolean isLevelAdded;
	private boolean isPlayerAdded;
	private Sound reverseSlide;
	private Sound click;
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	private Sound boom;
	/**
	 * Set when the player is added, and required before the evil ship stage can run.
	 */
	private boolean evilShipLoop;
	private boolean isEvilShipsAdded;
	private Torch torch;
	public Array<FireParticle> fireParticles;
	private School school;
	private Array<Student> students;
	private UnearthRubies rubies;
	private Array<Ruby> rubyGems;
	private UnearthSapphire sapphires;
	private Array<Sapphire> sapphireGems;
	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;
	private UnearthCopper coppers;
	private Array<Copper> copperMetals;
	private UnearthDiamond diamonds;
	private Array<Diamond> diamondGems;
	private Array<Food> foodHealth;
	private UnearthGold golds;
	private Array<Gold> goldMetals;
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;
	/**
	 * Frames of camera shake left; update jitters the camera while this is positive and returns it
	 * to cameraInitX and cameraInitY once it is zero.
	 */
	private int cameraShakeTimer;
	private float cameraInitX;
	private float cameraInitY;
	/**
	 * Lets render recompute the camera rest position from the viewport on its first frame only.
	 */
	private boolean isCameraPositionInitialized;
	/**
	 * Ensures the death sound plays at most once during the dying countdown.
	 */
	private boolean onetime;
	private boolean playSoundOnce;
	/**
	 * Guards the level end so the score bonus and screen switch run at most once.
	 */
	private boolean onlyGoThroughLevelEndOnce;
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	private Fireworks fireworks;
	private Array<Explosion> explosions;
	private Cafeteria cafeteria;
	private Bread bread;
	private Halo halo;
	private Exit portal;
	private boolean isIntroMessageOver;
	/**
	 * Frames the intro message stays up unless a left click skips it; at 60 frames per second, 600
	 * frames is ten seconds.
	 */
	private int introMessageTimer = 600;
	/**
	 * Ensures the eat sound for the player picking up the bread plays only once for this screen.
	 */
	private boolean playOnlyOneTime;

	/**
	 * Builds the camera, viewport and audio and creates empty containers only; no copper, students
	 * or player exist until the loading phase of render fills them in.
	 */
	public LevelMinusOne(final rcr game) {
		this.game = game;
		camera = new OrthographicCamera();
		// FitViewport keeps the 1920 by 1010 world at its aspect ratio and scales it into the
		// window, with bars where the ratios differ.
		vport = new FitViewport(sw, sh, camera);
		
		System.out.println("trying to create all the things!");
		levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1f);
		// Centres the camera on the world, at 960 and 505.
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		// The pause menu person is placed from the world size: 210 px left
		// of centre and 235 px below the top.
		pp = new PausePerson(sw / 2 - 210, sh - 235);
		// enter loads the same click7 file as the click7 field, but as its own Sound instance;
		// dispose frees both.
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		evilShips = new Array<EvilShip>();
		// Tops up the shared arrival timer by 2000 when it is under 1000, so 500 becomes 2500
		// while 1200 is left alone; the level phase then counts it down by one per frame.
		if(rcr.ArriveTimer < 1000) {
		rcr.ArriveTimer += 2000;
		}
		
		this.fireParticles  = new Array<FireParticle>();
		this.torch = new Torch();
		rubies = new UnearthRubies();
		rubyGems = new Array<Ruby>();
		amethysts = new UnearthAmethyst();
		amethystGems = new Array<Amethyst>();
		sapphires = new UnearthSapphire();
		sapphireGems = new Array<Sapphire>();
		coppers = new UnearthCopper();
		copperMetals = new Array<Copper>();
		diamonds = new UnearthDiamond();
		diamondGems = new Array<Diamond>();
		foodHealth = new Array<Food>();
		golds = new UnearthGold();
		goldMetals = new Array<Gold>();
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<Platinum>();
		silvers = new UnearthSilver();
		silverMetals = new Array<Silver>();
		topazs = new UnearthTopaz();
		topazGems = new Array<Topaz>();
		amethystHUD  = new AmethystHUD(0, 0);
		copperHUD = new CopperHUD(0, 0);
		diamondHUD = new DiamondHUD(0, 0);
		goldHUD = new GoldHUD(0, 0);
		platinumHUD = new PlatinumHUD(0, 0);
		rubyHUD = new RubyHUD(0, 0);
		sapphireHUD = new SapphireHUD(0, 0);
		silverHUD = new SilverHUD(0, 0);
		topazHUD = new TopazHUD(0, 0);
		fireworks = new Fireworks();
		explosions = new Array<Explosion>();
		school = new School();
		students = new Array<Student>();
		cafeteria = new Cafeteria(0, 0);
		// The halo sits 25 units left of the bread's start point, and render shows it only while
		// the bread is free.
		bread = new Bread(1000, 700);
		halo = new Halo(1000 - 25, 700);
		// The portal sits at x 10, near the left edge, with y drawn from 16 to 960 (sh minus 50).
		portal = new Exit(10, MathUtils.random(16, sh - 50));
		// This first rest position is the world centre, 960 and 505. The first render sets it
		// again from the world size.
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;

	}
	/**
	 * Called at the end of every level frame. While cameraShakeTimer is positive, UsefulMethods
	 * jitters the camera and the timer drops by one; once it reaches zero, the camera is put back
	 * on its rest position.
	 */
	public void update(float dt) {
		// Camera Shake updates
		if (cameraShakeTimer > 0) {
			//*this is how i am shaking the camera
			UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
			camera.update();
			cameraShakeTimer--;
		} else {
			camera.position.x = cameraInitX;
			camera.position.y = cameraInitY;
		}
	}

	@Override
	public void show() {
		// Replaces whatever input processor was active. The ESC branches are ordered from the most
		// specific menu state to the least, so each press backs out one level: from a key being
		// set, out of key bindings, out of pause, or into pause when not paused.
		Gdx.input.setInputProcessor(new InputAdapter() {
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
					if (!Global_2.SetVolumeToZero) {
						enter.play(2f);
					}
					Global_2.IsPaused = true;
				} else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings
						   && Global_2.IsSetKey) {
					if (!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					Global_2.IsSetKey = false;
				} else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused 
						   && Global_2.IsKeyBindings) {
					if (!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					Global_2.IsKeyBindings = false;
					pp.IsSwitchingToKeyBindings = true;
				} else if (keycode == Input.Keys.ESCAPE && Global_2.IsPaused) {
					if (!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					Global_2.IsPaused = false;
				}
				// While a key binding is being set, any other key pressed is stored as the new
				// binding for the pause menu to read.
				if (Global_2.IsSetKey) {
					Global_2.KeycodeSet = keycode;
				}
				// Returning true marks each key event as handled.
				return true;
			}

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Mouse buttons are stored in the same KeycodeSet field as key codes, but only
				// while paused and setting a key.
				if (Global_2.IsSetKey && Global_2.IsPaused) {
					Global_2.KeycodeSet = button;
				}
				// Returning true marks each touch or click as handled.
				return true;
			}
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// This later clear sets the visible background to a near-black brown, overriding the
		// glClear colour above it.
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		// The projection has to be set before begin so that everything in this frame is drawn in
		// world coordinates.
		game.batch.setProjectionMatrix(camera.combined);
		// This runs once, on the first frame, and rests the camera on the world centre whatever
		// the window size.
		if (!this.isCameraPositionInitialized) {
			// The viewport's world size is 1920 by 1010, so the rest position becomes 960 and 505.
			this.cameraInitX = vport.getWorldWidth() * 0.5f;
			this.cameraInitY = vport.getWorldHeight() * 0.5f;
			this.isCameraPositionInitialized = true;
		}
		
		game.batch.begin();
		if (Global_2.IsPaused) {
			ScreenUtils.clear(0, 0, 0, 1);
			// The pause menu is drawn with the camera recentred on the world, whatever position
			// shaking left it in.
			camera.position.x = vport.getWorldWidth() * 0.5f;
			camera.position.y = vport.getWorldHeight() * 0.5f;
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		} 
		//Wait until the game levels, obstacles, students(etc) have loaded up and exist. 
		else if (!this.isEverythingLoaded) {
// draw each thing that will be done so the user player knows whats happening
			game.font.setColor(Color.GRAY);
			// The loading text is drawn twice, 2 units apart, as a gray shadow under dark gray.
			// With the camera centred at 960 and 505, x minus 960 plus 420 puts the text 420 units
			// from the left edge of the world.
			game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 420, camera.position.y + 505 - 247);
			
			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch, whatIsLoading, camera.position.x - 960 + 418, camera.position.y + 505 - 245);
			
			
			// Stage one of loading. It fills the level with 10 fire particles at Global_2.P, 30 to
			// 50 copper pieces, 5 explosions and 2 students, and then starts the delay before the
			// player stage.
			if(!isLevelAdded && //Level
			delayTimer <= 0) 
			{
					System.out.println("doing the level");
					System.out.println("the floor should already be invisible at this point. Don't think about it.");
					whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
						for(int x = 0;x<10;x++) {
						FireParticle firep = torch.obtain();
						firep.rect.x = Global_2.P.x;
						firep.rect.y = Global_2.P.y;
						fireParticles.add(firep);
					}
					
					System.out.println("There will be more copper.");
					// The loop bound is drawn again on every pass, so the loop stops the first
					// time x reaches a fresh draw. Every x below 30 passes and x equal to 50 never
					// does, so between 30 and 50 copper pieces are made, with low counts more
					// likely.
					for(int x = 0;x<MathUtils.random(30,50);x++) {
						Copper copper = coppers.obtain();
						// A margin of 16 units keeps each copper piece inside the world: x falls
						// from 16 to 1904 and y from 16 to 994.
						copper.rect.x = MathUtils.random(16f,sw-16);
						copper.rect.y = MathUtils.random(16f,sh-16);
						copperMetals.add(copper);
					}
					System.out.println("everyone needs explosions make like 5 you get this by now");
					// These five explosions are made once and reused: when an evil ship dies, all
					// five are moved around it and revived.
					for(int x = 0;x<5;x++) {
						Explosion explosion = fireworks.obtain();
						explosion.rect.x = MathUtils.random(16f,sw-16);
						explosion.rect.y = MathUtils.random(16f,sh-16);
						explosions.add(explosion);
					}
					
					System.out.println("onto the campus we go. yeah, it's getting intense. Not really there's been like One. i'm so clever.");
					for(int x= 0;x<2;x++) {
					Student student = school.obtain();
					// Students start at the left edge, at a random height from 0 to sh.
					student.rect.x = 0;
					student.rect.y = MathUtils.random(0, sh);
					students.add(student);
					}System.out.println("your school is empty. just beat up the guy and it's your school now.");
					isLevelAdded = true;
					// Restarting the delay keeps the next stage from running until at least two
					// more loading frames have passed.
					delayTimer = DTSpd;
			}
			else 
			if (!isPlayerAdded && //Player
			delayTimer <= 0) 
				{
					System.out.println("doing the Player(s)");
					whatIsLoading = "Loading: Constructing player";
					player = new Player(0, MathUtils.random(0, sh));
					delayTimer = DTSpd;
					isPlayerAdded = true;
					evilShipLoop = true;
				} 
			
			else 
				if (!isEvilShipsAdded && //Evil Ships
				delayTimer <= 0) {
					System.out.println("doing the evil mom?");
					if (evilShipLoop && delayTimer <= 0) {
						whatIsLoading = "Loading: something evil this way comes";
						System.out.println("ppssttt i'm not adding this. It's minus three there's no way.");
						evilShips = new Array<>();
						// no evil ships are spawned on this level
						int enemyShips = 1;
						for (int x = 0; x < enemyShips; x++) {
							if (x + 1 == enemyShips) {
								isEvilShipsAdded = true;
								delayTimer = DTSpd;
								
							}
						}
						isEvilShipsAdded = true;
					}
				}
			
			// Loading ends once the last stage is done and its delay has run out. Starting from
			// delayTimer 0, stages run on frames 1, 3 and 5, the delay reaches 0 at the end of
			// frame 6, and this check passes on frame 7, so the intro starts on frame 8.
			if (isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("now everything is done! go go go go!");
				isEverythingLoaded = true;
				
			}
			
			// Counting down after the stage checks means a stage that sets the delay to 2 is
			// followed by one frame with no stage at all.
			if (delayTimer > 0)
			{
				delayTimer--;
			}
			game.batch.end();
		}else if (!this.isIntroMessageOver) {
			// The intro heading's x comes from the window's pixel width minus 300, while all the y
			// values are fixed world coordinates; each line is drawn twice with a 1 or 2 unit
			// offset to give it a shadow.
			game.font.getData().setScale(1f);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch,"Welcome to level minus One!",Gdx.graphics.getWidth() / 2 - 300,690);
			game.font.setColor(Color.PURPLE);
			game.font.draw(game.batch,"Welcome to level minus One!",Gdx.graphics.getWidth() / 2 - 300,688);
			
			game.font.setColor(Color.RED);
			game.font.draw(game.batch, "Get that BREAD again (OOPS, that last one.. *looks away*) and get to the PORTAL", 500 + 10,  595 - 1);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Get that BREAD again (OOPS, that last one.. *looks away*) and get to the PORTAL", 500 + 10,  595);
			
			game.font.setColor(Color.BLACK);
			game.font.setColor(Color.GREEN);
			game.font.draw(game.batch,"Message Will Vanish in: " + introMessageTimer + " units",500 + 10,  395 - 1);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch,"Message Will Vanish in: " + introMessageTimer + " units",500 + 10,  395);
			game.font.setColor(Color.BLACK);
			game.font.setColor(Color.CYAN);
			game.font.draw(game.batch,"click left mouse to skip... --> this: "+introMessageTimer+" units",500 + 110,  194);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch,"click left mouse to skip... --> this: "+introMessageTimer+" units",500 + 110,  195);
			game.font.setColor(Color.BLACK);
			game.font.getData().setScale(1);
			game.batch.end();
			// A left click sets the timer to zero, so the check below ends the intro in the same
			// frame. It is ignored while paused.
			if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !this.isIntroMessageOver) {
				this.introMessageTimer = 0;
				System.out.println("this is clicking, right? :O");
			}
			if(introMessageTimer > 0) {
				introMessageTimer--;
			}
			if(introMessageTimer <= 0){
				this.isIntroMessageOver = true;
			}
		}
		else /**flow within the level happens below. 
		 */
		{
			// The draw order here sets the layering: cafeteria, bread, portal or halo, students,
			// items, player, ships and their balls, player balls, explosions, and then the HUD
			// text on top.
			this.cafeteria.render(game, camera, delta);
			this.bread.render(game, camera, delta, students);
			// The portal is drawn only while the player carries the bread, and the halo only while
			// the bread is carried by no student. Neither is drawn while a student holds the
			// bread.
			if(this.bread.isCarriedByPlayer) {
				this.portal.render(game, camera, delta);
			}else if(!this.bread.isCarried) {
			this.halo.render(game, camera, delta,bread);
			}
			for(int studentIndex = 0;studentIndex<this.students.size;studentIndex++) 
			{
				// Dead students lose their health bar but are still rendered below, and the batch
				// tint is set to each student's colour before the student draws.
				if(!this.students.get(studentIndex).isDead) {
					game.batch.setColor(this.students.get(studentIndex).healthBar.color);
					this.students.get(studentIndex).healthBar.render(game, camera, delta, this.students.get(studentIndex).rect.x + 10, this.students.get(studentIndex).rect.y - 50, this.students.get(studentIndex).health,this.students.get(studentIndex).healthMax);
				}
				game.batch.setColor(this.students.get(studentIndex).color);
				// Draw students and their items
				this.students.get(studentIndex).render(game, camera, delta, 
						amethystGems, 
							copperMetals, 
								diamondGems, 
									foodHealth, 
										goldMetals, 
											platinumMetals, 
												rubyGems, 
													sapphireGems, 
														silverMetals, 
															topazGems,
																this.bread);
			}
			
			// Only items not marked isDead are drawn, and each item receives the student list with
			// its render call.
			for (int i = 0; i < rubyGems.size; i++) 
				{
					if (!rubyGems.get(i).isDead) {
						rubyGems.get(i).render(game, camera,delta, students);
					}
				
			}
			for (int i = 0; i < amethystGems.size; i++) 
			{
				if (!amethystGems.get(i).isDead) {
					amethystGems.get(i).render(game, camera,delta, students);
				}
			
			}
			for (int i = 0; i < sapphireGems.size; i++) 
			{
				if (!sapphireGems.get(i).isDead) {
					sapphireGems.get(i).render(game, camera,delta, students);
				}
		
			}
			for (int i = 0; i < copperMetals.size; i++) 
			{
				if (!copperMetals.get(i).isDead) {
					copperMetals.get(i).render(game, camera,delta, students);
				}
			}
			for (int i = 0; i < diamondGems.size; i++) 
			{
				if (!diamondGems.get(i).isDead) {
					diamondGems.get(i).render(game, camera, delta, students);
				}
				
			}
			for (int i = 0; i < foodHealth.size; i++) 
			{
				if (!foodHealth.get(i).isDead) {
					foodHealth.get(i).render(game, camera, delta, students);
				}
			}
			for (int i = 0; i < goldMetals.size; i++) 
			{
				if (!goldMetals.get(i).isDead) {
					goldMetals.get(i).render(game, camera, delta,students);
				}
			}
			for (int i = 0; i < platinumMetals.size; i++) 
			{
				if (!platinumMetals.get(i).isDead) {
					platinumMetals.get(i).render(game, camera, delta,students);
				}
			}
			for (int i = 0; i < silverMetals.size; i++) 
			{
				if (!silverMetals.get(i).isDead) {
					silverMetals.get(i).render(game, camera, delta,students);
				}
			}
			for (int i = 0; i < topazGems.size; i++) 
			{
				if (!topazGems.get(i).isDead) {
					topazGems.get(i).render(game, camera, delta, students);
				}
			}
			// The player's frame is drawn 15 units left of and 4 units below its collision
			// rectangle.
			game.batch.setColor(player.color);
			game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);
			game.font.getData().setScale(1f);
			for (int i = 0; i < evilShips.size; i++) 
				{
					if (!evilShips.get(i).isDead) {
						game.batch.setColor(evilShips.get(i).color);
						evilShips.get(i).render(	game, 
																camera, 
																	delta,
																		amethystGems, 
																			copperMetals, 
																				diamondGems, 
																					foodHealth, 
																						goldMetals, 
																							platinumMetals, 
																								rubyGems, 
																									sapphireGems, 
																										silverMetals, 
																											topazGems			
													);
						game.batch.setColor(evilShips.get(i).healthBar.color);
						evilShips.get(i).healthBar.render(game, camera, delta, evilShips.get(i).rect.x + 10, evilShips.get(i).rect.y - 50, evilShips.get(i).health,evilShips.get(i).healthMax);
						evilShips.get(i).enemyGun.render(game, camera,delta, player);
						// Each live enemy ball is drawn with its own colour; once a ball is dead,
						// its explosion is drawn instead until the explosion is dead too.
						for (int ballIndex = 0; ballIndex < evilShips.get(i).enemyGun.balls.size; ballIndex++)
						{
							// draw live enemy balls, or their explosion once they are dead
							if (!evilShips.get(i).enemyGun.balls.get(ballIndex).isDead) {
								game.batch.setColor(evilShips.get(i).enemyGun.balls.get(ballIndex).color);
								game.batch.draw(evilShips.get(i).enemyGun.balls.get(ballIndex).getFrame(camera, delta), evilShips.get(i).enemyGun.balls.get(ballIndex).rect.x, evilShips.get(i).enemyGun.balls.get(ballIndex).rect.y);
							} else if (!evilShips.get(i).enemyGun.balls.get(ballIndex).explosion.isDead){
								game.batch.setColor(evilShips.get(i).enemyGun.balls.get(ballIndex).explosion.getColor());
								game.batch.draw(evilShips.get(i).enemyGun.balls.get(ballIndex).explosion.getFrame(camera, delta), evilShips.get(i).enemyGun.balls.get(ballIndex).explosion.rect.x, evilShips.get(i).enemyGun.balls.get(ballIndex).explosion.rect.y);
							}
	
						}
					}
				}
			// Player balls are drawn the same way as enemy balls: the ball while it is alive, then
			// its explosion.
			for (int i = 0; i < player.balls.size; i++) 
			{
				if (!player.balls.get(i).isDead) {
					game.batch.setColor(player.balls.get(i).color);
					game.batch.draw(player.balls.get(i).getFrame(camera, delta), player.balls.get(i).rect.x, player.balls.get(i).rect.y);
				} else if (!player.balls.get(i).explosion.isDead) {
					game.batch.setColor(player.balls.get(i).explosion.getColor());
					game.batch.draw(player.balls.get(i).explosion.getFrame(camera, delta), player.balls.get(i).explosion.rect.x, player.balls.get(i).explosion.rect.y);
				}
				
			}
	
			for(int i = 0;i<this.explosions.size;i++) {
				if(!this.explosions.get(i).isDead) {
					this.explosions.get(i).render(game, camera, delta);
				}
			}
			
			game.batch.setColor(player.healthBar.color);
			// Player.health and Player.healthMax are static, so the bar shows the same values the
			// collision checks change.
			player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health,Player.healthMax);
			game.font.setColor(Color.WHITE);
			game.batch.setColor(Color.WHITE);
			game.font.getData().setScale(0.7f);
			// The left HUD column stacks gem counts below the player, 20 units apart (y minus 25,
			// 45, 65, 85 and 105), and shows each gem only once its stockpile is above zero. Every
			// number is drawn twice, 1 unit apart, for a coloured shadow.
			if(Global_2.p1AmethystStockpile > 0) {
				amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
				game.font.setColor(Color.PURPLE);
				game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, player.rect.x + 34, player.rect.y - 14);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, player.rect.x + 33, player.rect.y - 13);
			}
			if(Global_2.p1TopazStockpile > 0) 
				{
					this.topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
					game.font.setColor(Color.GOLD);
					game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, player.rect.x + 34, player.rect.y - 34);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, player.rect.x + 33, player.rect.y - 33);
			}
			if(Global_2.p1SapphireStockpile > 0) 
				{
					this.sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
					game.font.setColor(Color.BLUE);
					game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, player.rect.x + 34, player.rect.y - 54);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, player.rect.x + 33, player.rect.y - 53);
			}
			if(Global_2.p1RubyStockpile > 0) 
				{
					this.rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
					game.font.setColor(Color.RED);
					game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, player.rect.x + 34, player.rect.y - 74);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, player.rect.x + 33, player.rect.y - 73);
			}
			if(Global_2.p1DiamondStockpile > 0) 
				{
					this.diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
					game.font.setColor(Color.CYAN);
					game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, player.rect.x + 34, player.rect.y - 94);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, player.rect.x + 33, player.rect.y - 93);
			}
			// The right column sits 60 units right of the player. Copper is drawn even when its
			// count is zero, while silver, gold and platinum appear at y minus 55, 80 and 105 only
			// when above zero.
			copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
			game.font.setColor(Color.SALMON);
			game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, player.rect.x + 60 + 41, player.rect.y - 16);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, player.rect.x + 60 + 40, player.rect.y - 15);
			if(Global_2.p1SilverStockpile > 0) 
			{
				silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
				game.font.setColor(Color.GRAY);
				game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, player.rect.x + 60 + 41, player.rect.y - 41);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, player.rect.x + 60 + 40, player.rect.y - 40);
			}
			if(Global_2.p1GoldStockpile > 0) 
			{
				goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
				game.font.setColor(Color.YELLOW);
				game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, player.rect.x + 60 + 41, player.rect.y - 66);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, player.rect.x + 60 + 40, player.rect.y - 65);
			}
			if(Global_2.p1PlatinumStockpile > 0) 
			{
				platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, player.rect.x + 60 + 41, player.rect.y - 91);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, player.rect.x + 60 + 40, player.rect.y - 90);
			
			}
			//reset things to normal size
			game.font.getData().setScale(1);
			game.font.setColor(Color.WHITE);
			
			// The score string is drawn at the top left, in white and then in orange 1 unit up and
			// right.
			game.font.draw(game.batch, player.p1displayScore, 12, sh-12);
			game.font.setColor(Color.ORANGE);
			game.font.draw(game.batch, player.p1displayScore, 13, sh-11);
			
			//SHOW TIME
			game.font.setColor(Color.BROWN);
			// rcr.Timer grows by one each level frame, and it is both shown here and subtracted
			// from the score when the level ends.
			game.font.draw(game.batch, "yawn Bread? -" + rcr.Timer, Gdx.graphics.getWidth() / 2 - 300, sh - 12);
			game.font.setColor(Color.SALMON);
			game.font.draw(game.batch, "yawn Bread? -" + rcr.Timer, Gdx.graphics.getWidth() / 2 - 300, sh - 11);
			//SHOW LEVEL
			game.font.setColor(Color.RED);
			game.font.draw(game.batch, "Level -1", sw - 240, sh - 16);
			game.font.setColor(Color.WHITE);
			game.font.draw(game.batch, "Level -1", sw - 239, sh - 15);
			game.font.setColor(Color.BLACK);
			game.font.getData().setScale(1);
			// The batch is ended before the checks below because they only change state and draw
			// nothing.
			game.batch.end();
			
			// The music is asked to play on every level frame unless it has been paused globally
			// from the menu.
			if (!Global_2.IsMusicPaused) {
				levelMusic.play();
			}	
			// Collision checks run after drawing, so what they change shows up on the next frame.
			// Items the player collects are removed from their arrays before the student and bread
			// checks run.
			checkEvilShipCollisions(evilShips);
			checkAmethystCollisions(amethystGems);
			checkCopperCollisions(copperMetals);
			checkDiamondCollisions(diamondGems);
			checkFoodCollisions(foodHealth);
			checkGoldCollisions(goldMetals);
			checkPlatinumCollisions(platinumMetals);
			checkRubyCollisions(rubyGems);
			checkSapphireCollisions(sapphireGems);
			checkSilverCollisions(silverMetals);
			checkTopazCollisions(topazGems);
			checkPlayerShipCollisions();
			checkStudentCollisions(students);
			// Q restarts the level: this screen is disposed, the player's shared stats are reset,
			// and a new LevelMinusOne goes through loading again.
			if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
				System.out.println("\r"
						+ "\r"
						+ "\r"
						+ "\r"
						+ "\r"
						+ "\r"
						+ "\r"); //restart the level
				dispose();
				Global_2.resetPlayersStats();
				onlyGoThroughLevelEndOnce = false;
				game.setScreen(new LevelMinusOne(game));
			}
			// When the player's dead flag is set, the camera is moved to the origin and the screen
			// switches to LoseScreen with a message.
			if (player.dead) {
				System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				dispose();
				game.setScreen(new LoseScreen(game, "You died!? get there before they do."));
			}
			// While health is at or below zero, the player is marked as dying each frame until
			// isDeadTimer runs out, and the death sound plays once.
			if (Player.health <= 0 && isDeadTimer > 0) {
				isDeadTimer--;
				if (!Global_2.SetVolumeToZero && !onetime) {
					onetime = true;
					death.play();
				}
				player.isDying = true;
			}
			// portal.canHit is set only by checkPlayerShipCollisions, when the player carrying the
			// bread overlaps the portal; a dying player cannot finish the level.
			if(this.portal.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
				//player has brought the bread through the portal
				onlyGoThroughLevelEndOnce = true;
				// The bonus counts items still in the arrays, because player pickups remove
				// theirs. For example, a score of 50 with 2 amethysts and 1 diamond left gives 50
				// + 2 + 2 = 54, and 3 copper pieces left multiply that by 6 to give 324.
				// Subtracting a Timer of 1000 then gives minus 676.
				Player.score += amethystGems.size;
				Player.score += rubyGems.size;
				Player.score += topazGems.size;
				Player.score += sapphireGems.size;
				Player.score += diamondGems.size*2;
				// Each metal multiplies only when some of it is left, so a count of zero leaves
				// the score unchanged instead of zeroing it.
				if(copperMetals.size > 0) {
					Player.score *= copperMetals.size * 2;
				}
				if(silverMetals.size > 0) {
					Player.score *= silverMetals.size * 4;
				}
				if(goldMetals.size > 0) {
					Player.score *= goldMetals.size * 6;
				}
				if(platinumMetals.size > 0) {
					Player.score *= platinumMetals.size * 8;
				}
				Player.score -= rcr.Timer;
				// The display string is refreshed so the Store screen sees the final score.
				this.player.updatep1ScoreDisplay();
				if (!Global_2.SetVolumeToZero && !this.playSoundOnce) {
					this.playSoundOnce = true;
					reverseSlide.play();
				}
				//go to next Store and completely exit this level...
				
				camera.position.y = 0;
				camera.position.x = 0;
				camera.update();
				dispose();
				// The camera is moved to the origin and this screen is disposed before Store takes
				// over.
				game.setScreen(new Store(game));
			}
			// ArriveTimer never drops below zero, while Timer keeps counting up as long as the
			// level runs.
			if(rcr.ArriveTimer > 0) {
				rcr.ArriveTimer--;
			}
			rcr.Timer++;
			update(delta); //*cameras update.
		}
	}

	/**
	 * Handles the player's contact with the bread and the portal; the level ends only after both
	 * have happened, in that order.
	 */
	private void checkPlayerShipCollisions() {
		//*ITs NOT CARRIED WHEN IT'S ATTACHED TO HALO
		if(player.rect.overlaps(bread.rect) && !this.bread.isCarried) {
			this.bread.isCarriedByPlayer = true;
			if (!Global_2.SetVolumeToZero && !this.playOnlyOneTime) {
				this.playOnlyOneTime = true;
				player.playRandomEatSound(11);
			}
		}
		// Touching the portal without the bread does nothing, so the bread has to be carried
		// there.
		if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer) {
			this.portal.canHit = true;
			System.out.println("we are overlapping the portal and bread is carried");
		}
	}

	/**
	 * Each topaz goes through three contact checks in turn. Touching the player collects it (+3
	 * score, the shared stockpile goes up, and it is removed); a student touching a topaz nobody
	 * carries takes it for 1 point; an evil ship touching it takes it for 3 points. Taking a topaz
	 * stamps the carrier's uuid on it and marks it carried, so a second carrier cannot take it.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {

		Iterator<Topaz> iter =  topazGems.iterator();
		while(iter.hasNext()) {
			Topaz gem = iter.next();
			if(gem.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=3;
				Global_2.p1TopazStockpile++;
				gem.isDead = true;
				topazGems.removeValue(gem, true);
			}
			// The student stockpile goes up and the gem is tagged with the student's uuid while
			// staying in topazGems. That way the end-of-level bonus still counts it, and the
			// player can still collect it.
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) 
			{
				Student student = studentIter.next();
				if(student.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) 
					{
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.topazStockpile++;
					gem.uuid = student.uuid;
					gem.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				 EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=3;
					evilShip.topazStockpile++;
					gem.uuid = evilShip.uuid;
					gem.isCarried = true;
				}
			}
		}
	
		
	}

	/**
	 * Silver follows the same rules as topaz, with different points: the player gains 8, a student
	 * taking it costs 1, and a ship taking it costs 8.
	 */
	private void checkSilverCollisions(Array<Silver> silverMetals) {

		Iterator<Silver> iter =  silverMetals.iterator();
		while(iter.hasNext()) {
			Silver metal = iter.next();
			if(metal.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=8;
				Global_2.p1SilverStockpile++;
				metal.isDead = true;
				silverMetals.removeValue(metal, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.silverStockpile++;
					metal.uuid = student.uuid;
					metal.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=8;
					evilShip.silverStockpile++;
					metal.uuid = evilShip.uuid;
					metal.isCarried = true;
				}
			}
		}
		
	}

	/**
	 * Sapphire uses the same three contact checks: the player gains 6, a student taking it costs
	 * 1, and a ship taking it costs 6.
	 */
	private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
		Iterator<Sapphire> iter = sapphireGems.iterator();
		while(iter.hasNext()) {
			Sapphire gem = iter.next();
			if(gem.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=6;
				Global_2.p1SapphireStockpile++;
				gem.isDead = true;
				sapphireGems.removeValue(gem, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.sapphireStockpile++;
					gem.uuid = student.uuid;
					gem.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=6;
					evilShip.sapphireStockpile++;
					gem.uuid = evilShip.uuid;
					gem.isCarried = true;
				}
			}
		}
		
	}

	/**
	 * Ruby uses the same three contact checks: the player gains 7, a student taking it costs 1,
	 * and a ship taking it costs 7.
	 */
	private void checkRubyCollisions(Array<Ruby> rubyGems) {
	

		Iterator<Ruby> iter =  rubyGems.iterator();
		while(iter.hasNext()) {
			Ruby gem = iter.next();
			if(gem.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=7;
				Global_2.p1RubyStockpile++;
				gem.isDead = true;
				rubyGems.removeValue(gem, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.rubyStockpile++;
					gem.uuid = student.uuid;
					gem.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=7;
					evilShip.rubyStockpile++;
					gem.uuid = evilShip.uuid;
					gem.isCarried = true;
				}
			}
		}
		
	}

	/**
	 * Platinum is worth the most of the items: the player gains 25, a student taking it costs 1,
	 * and a ship taking it costs 25.
	 */
	private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
		
		Iterator<Platinum> iter =  platinumMetals.iterator();
		while(iter.hasNext()) {
			Platinum metal = iter.next();
			if(metal.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=25;
				Global_2.p1PlatinumStockpile++;
				metal.isDead = true;
				platinumMetals.removeValue(metal, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.platinumStockpile++;
					metal.uuid = student.uuid;
					metal.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=25;
					evilShip.platinumStockpile++;
					metal.uuid = evilShip.uuid;
					metal.isCarried = true;
				}
			}
		}
	}

	/**
	 * Gold uses the same three contact checks: the player gains 15, a student taking it costs 1,
	 * and a ship taking it costs 15.
	 */
	private void checkGoldCollisions(Array<Gold> goldMetals) {
		Iterator<Gold> iter =  goldMetals.iterator();
		while(iter.hasNext()) {
			Gold metal = iter.next();
			if(metal.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=15;
				Global_2.p1GoldStockpile++;
				metal.isDead = true;
				goldMetals.removeValue(metal, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.goldStockpile++;
					metal.uuid = student.uuid;
					metal.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=15;
					evilShip.goldStockpile++;
					metal.uuid = evilShip.uuid;
					metal.isCarried = true;
				}
			}
		}
	}

	

	/**
	 * Food heals instead of adding to a stockpile. The player gains 1 point and up to 30 health; a
	 * student only tags it as carried, for minus 1; a ship eats it, gaining 20 health up to its
	 * maximum, and the food is removed.
	 */
	private void checkFoodCollisions(Array<Food> foodHealth) {
		Iterator<Food> iter =  foodHealth.iterator();
		while(iter.hasNext()) {
			Food food = iter.next();
			if(food.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score ++;
				// Food heals 30, capped at the maximum. With a maximum of 100, health 90 becomes 100.
				if(Player.health <= Player.healthMax) {
					Player.health += 30;
				}
				if(Player.health >= Player.healthMax) {
					
					Player.health = Player.healthMax;
				}
				food.isDead = true;
				foodHealth.removeValue(food, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				// Students gain no stockpile for food; they only take it for themselves through
				// the uuid and the carried flag.
				if(student.rect.overlaps(food.rect) && !food.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=1;
					food.uuid = student.uuid;
					food.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(food.rect) && !food.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=1;
					// The ship's heal is capped the same way as the player's: with a maximum of
					// 100, health 90 would rise to 110 and then be set back to 100.
					if(evilShip.health <= evilShip.healthMax) {
						evilShip.health += 20;
					}
					if(evilShip.health >= evilShip.healthMax) {
					evilShip.health = evilShip.healthMax;
					}
					food.isDead = true;
					foodHealth.removeValue(food, true);
				}
			}
		}
	}

	/**
	 * Diamond uses the same three contact checks: the player gains 13, a student taking it costs
	 * 1, and a ship taking it costs 13.
	 */
	private void checkDiamondCollisions(Array<Diamond> diamondGems) {
		
		Iterator<Diamond> iter = diamondGems.iterator();
		while(iter.hasNext()) {
			Diamond gem = iter.next();
			if(gem.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=13;
				Global_2.p1DiamondStockpile++;
				gem.isDead = true;
				diamondGems.removeValue(gem, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.diamondStockpile++;
					gem.uuid = student.uuid;
					gem.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score-=13;
					evilShip.diamondStockpile++;
					gem.uuid = evilShip.uuid;
					gem.isCarried = true;
				}
			}
		}
	}

	/**
	 * Copper uses the same three contact checks: the player gains 2, and a student or a ship
	 * taking it costs 1 each. Student pickups are also printed to the console.
	 */
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		Iterator<Copper> iter =  copperMetals.iterator();
		while(iter.hasNext()) {
			Copper metal = iter.next();
			if(metal.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score+=2;
				Global_2.p1CopperStockpile++;
				metal.isDead = true;
				copperMetals.removeValue(metal, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.copperStockpile++;
					metal.uuid = student.uuid;
					metal.isCarried = true;
					System.out.println("picked up a copper: " + metal + " by student: " + student);
					System.out.println("d.isCarried: " + metal.isCarried);
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(metal.rect) && !metal.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					evilShip.copperStockpile++;
					metal.uuid = evilShip.uuid;
					metal.isCarried = true;
				}
			}
		}
	}

	/**
	 * Amethyst is worth the least: the player gains 1, and a student or a ship taking it costs 1
	 * each.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {	
		Iterator<Amethyst> iter =  amethystGems.iterator();
		while(iter.hasNext()) {
			Amethyst gem = iter.next();
			if(gem.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score++;
				Global_2.p1AmethystStockpile++;
				gem.isDead = true;
				amethystGems.removeValue(gem, true);
			}
			Iterator<Student> studentIter = students.iterator();
			while(studentIter.hasNext()) {
				Student student = studentIter.next();
				if(student.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					student.amethystStockpile++;
					gem.uuid = student.uuid;
					gem.isCarried = true;
				}
			}
			Iterator<EvilShip> evilShipIter = evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip evilShip = evilShipIter.next();
				if(evilShip.rect.overlaps(gem.rect) && !gem.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					evilShip.amethystStockpile++;
					gem.uuid = evilShip.uuid;
					gem.isCarried = true;
				}
			}
		}
	}

	/**
	 * Runs three checks for each living student: a hit on the player, a kick from the player, and
	 * a grab of the bread. canHit switches between the first two, so after a student hits, it
	 * cannot hit again until a kick re-arms it.
	 */
	public void checkStudentCollisions(Array<Student> students) {
		Iterator<Student> iter = students.iterator();
		while (iter.hasNext()) {
			Student student = iter.next();
			if (!student.isDead) {
				// A hit costs 10 health and 2 points. If it brings health to zero or below, 100
				// more points are lost and the player starts dying, but only once, because isDying
				// is checked first.
				if (Player.health > 0 && student.rect.overlaps(player.rect) && student.canHit && !student.isDying) {
					student.canHit = false;
					Player.health -= 10;
					
					if (!Global_2.SetVolumeToZero) {
						player.playRandomHurtSound(6);
					}
					Player.score -= 2;
					if (!player.isDying) {
						if (Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) {
								click.play();
							}
							player.isDying = true;
						}
					}

				}
				// Player kicking a student
				if (Player.health > 0 && student.rect.overlaps(player.rect) && !student.canHit && !student.isDying
					&& player.isKicking) {
					student.canHit = true;
					if (student.health > 0) {
						student.health--;
						if (!Global_2.SetVolumeToZero) {
							student.playRandomHurtSound(6);
						}
					} else {
						student.isDying = true;
						
					}
					Player.score -= 2;
					if (!player.isDying) {
						if (Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) {
								click.play();
							}
							player.isDying = true;
						}
					}
				}
				//A student grabs the bread if no student carries it yet
				if(!bread.isCarried
						&&
					student.rect.overlaps(bread.rect)
						&& !student.isHolding) {
					bread.uuid = student.uuid;
					student.isHolding = true;
					bread.isCarried = true;
					bread.isCarriedByPlayer = false;
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(6);
					}
					Player.score-=2;
				}
			}
		}

	}
	/**
	 * Runs three checks for each living evil ship: the ship ramming the player, enemy balls
	 * hitting the player, and player balls hitting the ship. A ship that dies drops its stockpiles
	 * as new items and is removed from the array.
	 */
	public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
		Iterator<EvilShip> iter = evilShips.iterator();
		while (iter.hasNext()) {
			EvilShip evilShip = iter.next();
			if (!evilShip.isDead) {
				// A ram costs 50 health. The else branch re-arms canHit on any frame without a
				// hit, so a ship staying in contact hits on every second frame.
				if (Player.health > 0 && evilShip.rect.overlaps(player.rect) && evilShip.canHit && !evilShip.isDying) {
					evilShip.canHit = false;
					Player.health -= 50;
					if (!Global_2.SetVolumeToZero) {
						player.playRandomHurtSound(6);
					}
					Player.score -= 2;
					if (!player.isDying) {
						if (Player.health <= 0) {
							Player.score -= 100;
							if (!Global_2.SetVolumeToZero) {
								click.play();
							}
							player.isDying = true;
						}
					}

				} else {
					evilShip.canHit = true;
				}

				Iterator<Ball> enemyBallIter = evilShip.enemyGun.balls.iterator();
				while (enemyBallIter.hasNext()) {
					Ball ball = enemyBallIter.next();
					// Setting ballLife to zero uses the ball up, and canHit stops it from hitting
					// again on later frames.
					if (Player.health > 0 && ball.rect.overlaps(player.rect) && ball.canHit && !ball.isDead) {
						ball.canHit = false;
						ball.ballLife = 0;
						Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
						if (!Global_2.SetVolumeToZero) {
							player.playRandomHurtSound(3);
						}
						Player.score--;
					}
				}

				Iterator<Ball> playerBallIter = player.balls.iterator();
				while (playerBallIter.hasNext()) {
					Ball ball = playerBallIter.next();
					if (evilShip.health > 0 && ball.rect.overlaps(evilShip.rect) && ball.canHit && !ball.isDead) {
						ball.canHit = false;
						ball.ballLife = 0;
						// The damage from player balls grows with the number of ships; the ship
						// dies once its health is at or below zero.
						evilShip.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
						if (!Global_2.SetVolumeToZero) {
							player.playRandomHurtSound(3);
						}
						Player.score++;
						if (!evilShip.isDead) {
							if (evilShip.health <= 0) {
								Player.score += 100;
								if (!Global_2.SetVolumeToZero) {
									boom.play();
								}
								evilShip.isDead = true;

								// All five shared explosions are moved to random points within 100
								// units of the dead ship and revived, so the render loop plays
								// them again.
								for (int x = 0; x < explosions.size; x++) {
										explosions.get(x).rect.x = evilShip.rect.x + MathUtils.random(-100f, 100f);
										explosions.get(x).rect.y = evilShip.rect.y + MathUtils.random(-100f, 100f);
										explosions.get(x).isDead = false;
										explosions.get(x).isResetAnimation = false;
								}
								
									// Every item the ship had taken is dropped again as a new item
									// at the world centre, 960 and 505, not where the ship was, so
									// the player can collect it.
									if(evilShip.amethystStockpile > 0) {
										for (int x = 0; x < evilShip.amethystStockpile; x++) {
											Amethyst amethyst = amethysts.obtain();
											amethyst.rect.x = 960;
											amethyst.rect.y = 505;
											this.amethystGems.add(amethyst);
										}
									}
									if(evilShip.copperStockpile > 0) {
										for (int x = 0; x < evilShip.copperStockpile; x++) {
											Copper copper = coppers.obtain();
											copper.rect.x = 960;
											copper.rect.y = 505;
											this.copperMetals.add(copper);
										}
									}
									if(evilShip.diamondStockpile > 0) {
										for (int x = 0; x < evilShip.diamondStockpile; x++) {
											Diamond diamond = diamonds.obtain();
											diamond.rect.x = 960;
											diamond.rect.y = 505;
											this.diamondGems.add(diamond);
										}
									}
									if(evilShip.goldStockpile > 0) {
										for (int x = 0; x < evilShip.goldStockpile; x++) {
											Gold gold = golds.obtain();
											gold.rect.x = 960;
											gold.rect.y = 505;
											this.goldMetals.add(gold);
										}
									}
									if(evilShip.platinumStockpile > 0) {
										for (int x = 0; x < evilShip.platinumStockpile; x++) {
											Platinum platinum = platinums.obtain();
											platinum.rect.x = 960;
											platinum.rect.y = 505;
											this.platinumMetals.add(platinum);
										}
									}
									if(evilShip.rubyStockpile > 0) {
										for (int x = 0; x < evilShip.rubyStockpile; x++) {
											Ruby ruby = rubies.obtain();
											ruby.rect.x = 960;
											ruby.rect.y = 505;
											this.rubyGems.add(ruby);
										}
									}
									if(evilShip.sapphireStockpile > 0) {
										for (int x = 0; x < evilShip.sapphireStockpile; x++) {
											Sapphire sapphire = sapphires.obtain();
											sapphire.rect.x = 960;
											sapphire.rect.y = 505;
											this.sapphireGems.add(sapphire);
										}
									}
									if(evilShip.silverStockpile > 0) {
										for (int x = 0; x < evilShip.silverStockpile; x++) {
											Silver silver = silvers.obtain();
											silver.rect.x = 960;
											silver.rect.y = 505;
											this.silverMetals.add(silver);
										}
									}
									if(evilShip.topazStockpile > 0) {
										for (int x = 0; x < evilShip.topazStockpile; x++) {
											Topaz topaz = topazs.obtain();
											topaz.rect.x = 960;
											topaz.rect.y = 505;
											this.topazGems.add(topaz);
										}
									}
							
								// The ship is removed from the array only after its drops are
								// made, so the drops still read its stockpiles.
								evilShips.removeValue(evilShip, true);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Damage per enemy ball hitting the player; it falls as the number of ships grows. One ship or
	 * none deals 30, 2 or 3 deal 20, 5 deal 10, 8 or 9 deal 3, and 12 or more deal 1.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if(s <= 1) {
			return 30;
		}
		if(s==2 || s==3) {
			return 20;
		}
		if(s==4 || s==5) {
			return 10;
		}
		if(s==6 || s==7) {
			return 5;
		}
		if(s==8 || s==9) {
			return 3;
		}
		if(s==10 || s==11) {
			return 2;
		}
		return 1;
	}
	/**
	 * Damage per player ball hitting a ship; it grows with the number of ships. One ship or none
	 * takes 10, 7 ships take 16 each, and 12 or more take 30.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if(s <= 1) {
			return 10;
		}
		if(s==2 || s==3) {
			return 12;
		}
		if(s==4 || s==5) {
			return 14;
		}
		if(s==6 || s==7) {
			return 16;
		}
		if(s==8 || s==9) {
			return 18;
		}
		if(s==10 || s==11) {
			return 20;
		}
		return 30;
	}
	/**
	 * Plays a random click sound drawn from 1 to numberOfSounds. Draws 1 and 2 play click and
	 * click2, draws 3 to 6 play click4 to click7, and a draw above 6 plays nothing. Nothing plays
	 * when the volume is set to zero.
	 */
	public void playRandomClickSound(int numberOfSounds) {
		int randomSound = MathUtils.random(1, numberOfSounds);
		if (!Global_2.SetVolumeToZero) {
			if (randomSound == 1) {
				click.play();
			} else if (randomSound == 2) {
				click2.play();
			} else if (randomSound == 3) {
				click4.play();
			} else if (randomSound == 4) {
				click5.play();
			} else if (randomSound == 5) {
				click6.play();
			} else if (randomSound == 6) {
				click7.play();
			}
		}
	}
	/**
	 * Frees this screen's music, sounds and player; every screen switch in this class calls it
	 * first.
	 */
	@Override
	public void dispose() {
		this.enter.dispose();
		this.enter2.dispose();
		this.levelMusic.dispose();
		this.player.dispose();
		this.click.dispose();
		this.click2.dispose();
		this.click3.dispose();
		this.click4.dispose();
		this.click5.dispose();
		this.click6.dispose();
		this.click7.dispose();
		this.boom.dispose();
		this.death.dispose();
		this.reverseSlide.dispose();
	}
	@Override
	public void resize(int width, int height) {
		// Passing true moves the camera to the world centre. libGDX's Game.setScreen calls resize
		// right after show, so the music starts as soon as this screen appears, even during
		// loading.
		vport.update(width, height, true);
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
	}
	@Override
	public void hide() {
		// The music is paused on hide only if it is playing and was not already paused globally
		// from the menu.
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
		
	}
	@Override
	public void pause() {
		// The app pausing follows the same rule as hide.
		if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
	}
	@Override
	public void resume() {
		// On resume the music comes back only if it is not playing and the menu has not paused it
		// globally.
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
	}
}
